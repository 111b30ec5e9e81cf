/*
 * Shows each QcmAnswer as a checkbox card in a RecyclerView, checked when its answer text is in
 * the selectedAnswers set. A click goes to the ItemListener first. The holder then re-reads that
 * same set to update the answer's selection, so whoever owns the set decides the state.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.databinding.ItemQcmBinding
import com.teldatec.smh.language.widget.DynamicCheckBox
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.QcmAnswer

class QcmRecyclerViewAdapter(
    private val answersList: List<QcmAnswer>,
    private val selectedAnswers: Set<String>?,
    private val listener: ItemListener?,
    private val simpleColumn: Boolean
) : RecyclerView.Adapter<QcmRecyclerViewAdapter.ViewHolder>() {

    /**
     * Receives the tapped answer, and runs before the selection state is read back.
     */
    interface ItemListener {
        fun onItemClick(answer: QcmAnswer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemQcmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val answer = answersList[position]
        holder.bindView(answer)
    }

    override fun getItemCount(): Int {
        return answersList.size
    }

    inner class ViewHolder(private val binding: ItemQcmBinding) : RecyclerView.ViewHolder(binding.root) {
        var cbAnswer: DynamicCheckBox
        var cardView: CardView

        fun bindView(answer: QcmAnswer) {
            cbAnswer.textKey = answer.answerText
            // Requires a non-null selectedAnswers. The answer text serves both as the translation
            // key and as the selection key.
            cbAnswer.setChecked(selectedAnswers!!.contains(answer.answerText))

            // In multi-column mode the card gets zero width and a weight of 2, so its width comes
            // from the weight rather than from its content.
            if (!simpleColumn) {
                val params =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                cardView.layoutParams = params
            }

            cbAnswer.setOnClickListener {
                listener?.onItemClick(answer)
                // The state is read back from selectedAnswers rather than flipped locally, so it
                // changes only when that set's contents have changed.
                cbAnswer.isSelected = selectedAnswers.contains(answer.answerText)
                answer.isSelected = cbAnswer.isSelected
            }
        }

        init {
            cbAnswer = binding.cbAnswer
            cardView = binding.cardView
        }
    }
}

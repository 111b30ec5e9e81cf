/*
 * Shows a grid of circle buttons and highlights each one whose title is in a shared set of
 * selected answers. A click changes that set and then calls notifyDataSetChanged, so every cell is
 * rebound from the set. In single-choice mode the set is replaced by the clicked title and the
 * listener is told. In multi-choice mode the title is toggled, Batch tags and an analytics event
 * are sent, and the set is saved under "make_up_colors". When no listener is given, clicks change
 * nothing.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.application.StyleMyHair
import com.teldatec.smh.databinding.ItemCircleButtonGridViewBinding
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.CircleButton

class CircleButtonsGridViewAdapter(
    private val context: Context?,
    private val arrayListCircleButtons: List<CircleButton>,
    private val selectedAnswersSet: MutableSet<String> = mutableSetOf(),
    private val numColumn: Int,
    private val isSingleChoice: Boolean,
    private val listener: ItemListener?
) : BaseAdapter() {

    /**
     * Requires a non-null context; the `!!` throws during construction otherwise.
     */
    private val sp = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")

    /**
     * Starts from the size of the set it was given. It is only changed in multi-choice mode, and
     * it is never lowered below zero.
     */
    private var selectedAnswersCount = selectedAnswersSet.size

    interface ItemListener {
        fun onResponseSelected(answersSet: Set<String>)
    }

    override fun getCount(): Int = arrayListCircleButtons.size

    override fun getItem(i: Int): Any = arrayListCircleButtons[i]

    /**
     * All items report id 0.
     */
    override fun getItemId(i: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemCircleButtonGridViewBinding.inflate(LayoutInflater.from(context))

        val view: View = convertView ?: binding.root

        // A recycled convertView brings back the holder stored in its tag, and that holder is
        // rebound to the new position.
        val holder: ViewHolder = if (view.tag != null) {
            view.tag as ViewHolder
        } else {
            ViewHolder(binding)
        }

        holder.bindView(arrayListCircleButtons[position])
        view.tag = holder

        return view
    }

    inner class ViewHolder(private val binding: ItemCircleButtonGridViewBinding) {
        private var selected = false

        private val llItemContainer = binding.llItemContainer
        private val flCircleShape = binding.flCircleShape
        private val ivCircleButtonImage = binding.ivCircleButtonImage
        private val tvCircleButtinTitle = binding.tvCircleButtinTitle

        private fun onClickView(circleButton: CircleButton) {
            if (listener != null) {
                if (isSingleChoice) {
                    selectedAnswersSet.clear()
                    selectedAnswersSet.add(circleButton.title!!)
                    listener.onResponseSelected(selectedAnswersSet)

                } else {
                    // Toggling is keyed by title, so two buttons with the same title select and
                    // deselect together. A null title throws at the `!!` on the add.
                    if (!selectedAnswersSet.contains(circleButton.title)) {
                        selectedAnswersSet.add(circleButton.title!!)
                        Batch.User.editor().addTag("usual_makeup_colors", circleButton.title).save()
                        selectedAnswersCount++

                        try {
                            // The tag is already saved before this point, so an analytics failure
                            // is only printed. For example, the title "Palette_07" becomes
                            // "palette_07", then "07", then 7, and is sent as "7". A title with no
                            // number in that form throws NumberFormatException, which the catch
                            // also absorbs.
                            val currentTracker =
                                (context!!.applicationContext as StyleMyHair).getCurrentTracker()
                            currentTracker.send(
                                HitBuilders.EventBuilder()
                                    .setCategory("hair diagnosis")
                                    .setAction("select::make up colours")
                                    .setLabel(
                                        circleButton.title!!.lowercase()
                                            .replace(
                                                "palette_",
                                                ""
                                            ).toInt().toString()
                                    ).build()
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        selectedAnswersSet.remove(circleButton.title)
                        Batch.User.editor().removeTag("usual_makeup_colors", circleButton.title!!).save()
                        if (selectedAnswersCount > 0) selectedAnswersCount--
                    }
                    // The whole set is written to preferences after either an add or a remove.
                    sp.setStringSet("make_up_colors", selectedAnswersSet)
                }
                // Every holder is rebound from the set, so a single choice also clears the
                // previous highlight.
                notifyDataSetChanged()
            }
        }

        fun bindView(circleButton: CircleButton) {
            selected = selectedAnswersSet.contains(circleButton.title)
            binding.root.setOnClickListener { onClickView(circleButton) }

            ivCircleButtonImage.setBackgroundResource(circleButton.backgroundResId)
            // The highlight comes from the set each time the cell is bound, not from stored holder
            // state.
            flCircleShape.isSelected = selectedAnswersSet.contains(circleButton.title)

            // When the title is hidden, textKey is left as it was.
            if (!circleButton.showTitle)
                tvCircleButtinTitle.visibility = View.GONE
            else {
                tvCircleButtinTitle.visibility = View.VISIBLE
                tvCircleButtinTitle.textKey = circleButton.title
            }
        }
    }
}

/*
 * Lists chosen tags as chips in a RecyclerView. Tapping one removes its tag from datas and
 * notifies the listener; this adapter issues no notify call itself, leaving any redraw to the
 * listener.
 */
package com.teldatec.smh.ui.home.look.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.smh.databinding.ItemTagCrossBinding
import com.teldatec.smh.domain.TagWebedia
import com.teldatec.smh.language.widget.DynamicTextView
import com.teldatec.smh.tag_webedia.ITagSelectorListener

class LookFilterAdapter(var listener: ITagSelectorListener) : RecyclerView.Adapter<LookFilterAdapter.FilterHolder>() {

    var datas: MutableList<TagWebedia> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        val binding = ItemTagCrossBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterHolder(binding)
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val tagWebedia = datas[position]
        holder.bind(tagWebedia)
    }

    /**
     * Declared inner so the click handler can reach the adapter's datas and listener.
     */
    inner class FilterHolder(private val binding: ItemTagCrossBinding) : RecyclerView.ViewHolder(binding.root) {

        private val tagLabel: DynamicTextView = binding.tagLabel

        fun bind(tagWebedia: TagWebedia) {
            tagLabel.textKey = tagWebedia.labelKey

            itemView.setOnClickListener {
                // Removes by equality rather than position; if equal tags repeat, only the first
                // match is dropped.
                datas.remove(tagWebedia)
                listener.onSelectedTagListChanged()
            }
        }
    }

}

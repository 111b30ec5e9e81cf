/*
 * Keeps one selected position and reports changes to it. Rows draw themselves from
 * selectedPosition when bound, so select changes the index and rebinds just the old and new rows.
 * Taps and clearSelection notify the listener; setColorGroups and selectGroup change the selection
 * silently.
 */
package com.selverel.hairstyles.colorbar

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selverel.hairstyles.data.HairColorGroupInfo
import com.selverel.hairstyles.localization.TranslationManager

/**
 * The horizontal list of colour groups, one translated name each; a tap selects a group, a second
 * tap on it (or [clearSelection]) deselects it, and the listener hears the position (-1 = none).
 */
class ColorGroupListAdapter : RecyclerView.Adapter<ColorGroupListAdapter.GroupHolder>() {

    interface OnColorGroupSelectedListener {
        fun onColorGroupSelected(position: Int)
    }

    class GroupHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    private var colorGroups: List<HairColorGroupInfo> = emptyList()
    private var listener: OnColorGroupSelectedListener? = null
    /**
     * -1 means no group is selected.
     */
    private var selectedPosition = -1

    fun setColorGroups(groups: List<HairColorGroupInfo>) {
        colorGroups = groups
        // Old positions mean nothing in a new list, so the selection is dropped without notifying
        // the listener.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setOnColorGroupSelectedListener(listener: OnColorGroupSelectedListener) {
        this.listener = listener
    }

    /** Marks the group with this id as selected, without telling the listener. */
    fun selectGroup(groupId: String) {
        // An id that is not in the list gives -1, which silently clears the selection.
        select(colorGroups.indexOfFirst { it.groupId == groupId })
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun clearSelection() {
        // Returns early when nothing is selected, so the listener never hears -1 twice in a row.
        if (selectedPosition == -1) return
        select(-1)
        listener?.onColorGroupSelected(-1)
    }

    /**
     * Rebinding only the changed rows is enough; for example, going from 2 to 0 rebinds rows 2 and
     * 0.
     */
    private fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != -1) notifyItemChanged(previous)
        if (position != -1) notifyItemChanged(position)
    }

    override fun getItemCount() = colorGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        // The padding is 12 dp converted to pixels; at density 3.0 that is 36 px.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return GroupHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val selected = position == selectedPosition
        holder.label.text = TranslationManager.getInstance().translate(colorGroups[position].groupId, false)
        holder.label.isSelected = selected
        holder.label.setTextColor(if (selected) Color.BLACK else Color.WHITE)
        // Unselected rows get a semi-transparent black background behind white text.
        holder.label.setBackgroundColor(if (selected) Color.WHITE else 0x99000000.toInt())
        holder.label.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, because rows can
            // move; NO_POSITION means the row is between layouts.
            val clicked = holder.adapterPosition
            // Tapping the row that is already selected deselects it and reports -1.
            if (clicked == selectedPosition) {
                clearSelection()
            } else if (clicked != RecyclerView.NO_POSITION) {
                select(clicked)
                listener?.onColorGroupSelected(clicked)
            }
        }
    }
}

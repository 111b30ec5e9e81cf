/*
 * Shows a fixed list of salon events in a RecyclerView, one row per EntryEvent with its name and
 * time. The list is taken once at construction and no method replaces or changes it, so showing
 * other events needs a new adapter.
 */
package com.teldatec.smh.ui.home.salon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.smh.R
import com.teldatec.smh.ui.home.model.EntryEvent

class SalonEventsAdapter(private val data: List<EntryEvent>) : RecyclerView.Adapter<SalonEventsAdapter.SalonEventsVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonEventsVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_salon_event, parent, false)
        return SalonEventsVH(v)
    }

    override fun onBindViewHolder(holder: SalonEventsVH, position: Int) {
        val current = data[position]
        holder.name.text = current.name
        holder.time.text = current.time
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up both TextViews once, when the row is inflated, so each rebind only sets text.
     */
    inner class SalonEventsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.item_event_title)
        var time: TextView = itemView.findViewById(R.id.item_event_time)
    }
}

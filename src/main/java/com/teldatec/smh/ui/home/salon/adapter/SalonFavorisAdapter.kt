/*
 * Lists salon stores in a RecyclerView and lets the screen change that list in place. Each bound
 * row shows the name, the address, and the postal code with the city. The favourite marker shows
 * only when isFavori is set. Tapping the row posts a GoToSalonDetailEvent on the default EventBus,
 * and tapping the phone view opens the dialer. setNewData, remove and add all end in
 * notifyDataSetChanged, so every visible row is rebound after any change.
 */
package com.teldatec.smh.ui.home.salon.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.teldatec.smh.R
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.ui.home.event.GoToSalonDetailEvent
import org.greenrobot.eventbus.EventBus

class SalonFavorisAdapter(private var data: MutableList<LeadformanceStore>) : RecyclerView.Adapter<SalonFavorisAdapter.SalonHairdressersVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonHairdressersVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_salon_hairdresser, parent, false)
        return SalonHairdressersVH(v)
    }

    override fun onBindViewHolder(holder: SalonHairdressersVH, position: Int) {
        val current = data[position]
        holder.title.text = current.name
        holder.addressTop.text = current.address
        // Joins postal code and city with one space, so 75001 and Paris give "75001 Paris".
        holder.addressBottom.text = "${current.postalCode} ${current.city}"
        // The lambda captures this row's store, so the tap reports the item bound now rather than
        // looking up a position later.
        holder.container.setOnClickListener { EventBus.getDefault().post(GoToSalonDetailEvent(current)) }
        holder.layoutFavoriteSalon.visibility = if (current.isFavori) View.VISIBLE else View.GONE
        holder.phone.setOnClickListener {
            // Tracks a fixed Adjust event before dialing. ACTION_DIAL only opens the dialer with
            // the number filled in, and the user still places the call.
            val adjustEvent = AdjustEvent("lugjj0")
            Adjust.trackEvent(adjustEvent)
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:" + current.phone)
            it.context.startActivity(callIntent)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps the given list itself, not a copy, so later add and remove calls also change the
     * caller's list.
     */
    fun setNewData(hairdressers: MutableList<LeadformanceStore>) {
        data = hairdressers
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to the argument. If none matches, nothing is removed, but
     * all rows are still redrawn.
     */
    fun remove(leadformanceStore: LeadformanceStore) {
        data.remove(leadformanceStore)
        notifyDataSetChanged()
    }

    fun add(leadformanceStore: LeadformanceStore) {
        data.add(leadformanceStore)
        notifyDataSetChanged()
    }

    inner class SalonHairdressersVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.item_salon_container)
        var title: TextView = itemView.findViewById(R.id.item_salon_title)
        var addressTop: TextView = itemView.findViewById(R.id.item_salon_address_start)
        var addressBottom: TextView = itemView.findViewById(R.id.item_salon_address_end)
        var layoutFavoriteSalon: View = itemView.findViewById(R.id.layoutFavoriteSalon)
        var phone: View = itemView.findViewById(R.id.phone)
    }
}

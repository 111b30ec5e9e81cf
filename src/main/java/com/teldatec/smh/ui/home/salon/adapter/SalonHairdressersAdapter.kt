/*
 * Renders a list of LeadformanceStore entries as salon rows in a RecyclerView, each showing name,
 * address, a favorite badge, and phone and booking actions. Row and booking taps are forwarded to
 * the Salon.Presenter, while phone taps record an Adjust event and open the dialer. The favorite
 * flag on each store is rewritten on every bind from the ProfileRepository, so the badge follows
 * stored favorites rather than the incoming value. setNewData swaps the whole list and redraws
 * every row.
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
import com.teldatec.smh.storage.ProfileRepository
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.ui.home.salon.Salon

class SalonHairdressersAdapter :
    RecyclerView.Adapter<SalonHairdressersAdapter.SalonHairdressersVH> {

    private var data: List<LeadformanceStore>
    private val presenter: Salon.Presenter?
    private val db: ProfileRepository = ProfileRepositoryImpl()

    constructor(data: List<LeadformanceStore>, presenter: Salon.Presenter?) {
        this.data = data
        this.presenter = presenter
    }

    inner class SalonHairdressersVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container = itemView.findViewById<View>(R.id.item_salon_container) as LinearLayout
        var title = itemView.findViewById<View>(R.id.item_salon_title) as TextView
        var addressTop = itemView.findViewById<View>(R.id.item_salon_address_start) as TextView
        var addressBottom = itemView.findViewById<View>(R.id.item_salon_address_end) as TextView
        var layoutFavoriteSalon : View = itemView.findViewById(R.id.layoutFavoriteSalon)
        var phone : View = itemView.findViewById(R.id.phone)
        var book : View = itemView.findViewById(R.id.book)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonHairdressersVH{
        val inflater= LayoutInflater.from(parent.context)
        val view= inflater.inflate(R.layout.item_salon_hairdresser, parent, false)
        return SalonHairdressersVH(view)

    }

    override fun onBindViewHolder(holder: SalonHairdressersVH, position: Int) {

        val store = data.get(position)
        holder.title.text = store.name
        holder.addressTop.text = store.address
        // Joins postal code and city with one space, for example 75001 and Paris give "75001
        // Paris".
        holder.addressBottom.text = store.postalCode + " " + store.city
        holder.container.setOnClickListener {
            presenter!!.onClickSalonInList(store)
        }
        // Overwrites isFavori on the shared LeadformanceStore object at each bind, so the list
        // data itself carries the repository's answer afterward.
        if (db.isFavorisStore(store.id)) {
            store.isFavori = true
        } else {
            store.isFavori = false
        }
        holder.layoutFavoriteSalon.visibility = if (store.isFavori) View.VISIBLE else View.GONE

        holder.phone.setOnClickListener {
            val adjustEvent = AdjustEvent("lugjj0")
            Adjust.trackEvent(adjustEvent)

            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only prefills the dialer with the tel: number and places no call, so no
            // call permission is involved.
            intent.data = Uri.parse("tel:" + store.phone)
            it.context.startActivity(intent)
        }

        holder.book.setOnClickListener {
            presenter!!.onBookSalonClicked(store)
        }

        // Hides booking for stores that are not bookable; the listener set above stays attached,
        // but a GONE view receives no taps.
        holder.book.visibility = if (!store.isBookable) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps the given list reference without copying it and redraws all rows, because
     * notifyDataSetChanged gives no per-item changes.
     */
    fun setNewData(hairdressers: List<LeadformanceStore>) {
        data = hairdressers
        notifyDataSetChanged()
    }
}

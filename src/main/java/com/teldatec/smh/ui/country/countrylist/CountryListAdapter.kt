/*
 * Binds country-language entries to rows, keeps a single entry selected and filters the rows in
 * response to search queries. A row click clears isCheck on both lists, checks the clicked entry
 * and posts a ChooseLangEvent. A CountryQueryEvent rebuilds the visible list from the full one and
 * posts a NoCountryFoundEvent, so the list presenter can show or hide its empty message. data is
 * the visible list and dataLegacy the unfiltered one; filtered lists hold the same entry objects,
 * so selection marks survive filtering.
 */
package com.teldatec.smh.ui.country.countrylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldatec.smh.R
import com.teldatec.smh.ui.country.event.ChooseLangEvent
import com.teldatec.smh.ui.country.event.CountryQueryEvent
import com.teldatec.smh.ui.country.event.NoCountryFoundEvent
import com.teldatec.smh.ui.country.model.EntryCountryLang
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one row per country and language pair and filters rows from search events; it registers on
 * the event bus when built or when its RecyclerView joins a window, and unregisters when detached
 * from its RecyclerView or when that RecyclerView leaves its window.
 */
class CountryListAdapter(private var data: List<EntryCountryLang>) :
    RecyclerView.Adapter<CountryListAdapter.CountryListVH>() {

    // companion
    companion object {
        private const val TAG = "CountryListAdapter"
    }

    /**
     * Holds the list passed at construction; filtering replaces data but never this, so an empty
     * query brings back every row.
     */
    private val dataLegacy: List<EntryCountryLang> = data
    private lateinit var context: Context

    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            registerIfNeeded()
        }

        override fun onViewDetachedFromWindow(v: View) {
            EventBus.getDefault().unregister(this@CountryListAdapter)
        }
    }

    /**
     * The guard matters because init registers and window attach registers again, and EventBus
     * throws when the same subscriber is registered twice.
     */
    private fun registerIfNeeded() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // view holder
    class CountryListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flag: ImageView = itemView.findViewById(R.id.country_lang_flag)
        var countryName: TextView = itemView.findViewById(R.id.country_lang_country_name)
        var localeName: TextView = itemView.findViewById(R.id.country_lang_locale_name)
        var checkIcon: ImageView = itemView.findViewById(R.id.country_lang_checkbox_icon)
        var container: LinearLayout = itemView.findViewById(R.id.country_lang_container)
        fun setOnClickListener(onClickListener: View.OnClickListener) {
            container.setOnClickListener(onClickListener)
        }

    }

    // init
    init {
        // Registers at once, so query events arrive even before the adapter is attached to a
        // RecyclerView.
        EventBus.getDefault().register(this)
    }

    // required implementation
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListVH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_country_lang, parent, false)
        return CountryListVH(view)
    }

    override fun onBindViewHolder(holder: CountryListVH, position: Int) {
        val lang = data[position]
        Glide.with(holder.flag.context).load(lang.drawableFlagUrl).into(holder.flag)
        holder.countryName.text = lang.countryName
        holder.localeName.text = lang.localeName

        holder.checkIcon.visibility = if (lang.isCheck) View.VISIBLE else View.GONE

        // The listener captures this row's entry; clicking a row that is already checked only
        // refreshes the list and posts no event.
        holder.setOnClickListener {
            if (!lang.isCheck) {
                // Both lists are cleared because a filtered data may not hold the entry checked
                // earlier, e.g. with Spain checked and only France rows shown, clearing data alone
                // would leave Spain marked once the query is emptied.
                for (data in data) {
                    data.isCheck = false
                }
                for (data in dataLegacy) {
                    data.isCheck = false
                }
                lang.isCheck = true
                EventBus.getDefault().post(ChooseLangEvent(lang))
            }
            // A full refresh is needed because the row that was checked before may be anywhere in
            // the list.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
        if (recyclerView.isAttachedToWindow) {
            registerIfNeeded()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryQueryEvent(event: CountryQueryEvent) {
        val query = event.query
        if (dataLegacy == null) {
            EventBus.getDefault().post(NoCountryFoundEvent(false))
            return
        }
        // An empty query restores the full list and hides the no-results message.
        if (query.isEmpty()) {
            EventBus.getDefault().post(NoCountryFoundEvent(false))
            data = dataLegacy
        } else {
            val result: MutableList<EntryCountryLang> = ArrayList()
            for (row in dataLegacy) {
                // Matching ignores case by upper-casing both sides with Locale.ROOT and checks the
                // locale name or the country name, e.g. query "an" matches a row whose country is
                // "France".
                if (row.localeName.uppercase(Locale.ROOT)
                        .contains(query.uppercase(Locale.ROOT)) || row.countryName.uppercase(Locale.ROOT)
                        .contains(query.uppercase(Locale.ROOT))
                ) {
                    result.add(row)
                }
            }
            data = result
            // Posts true only when no row matched, so the empty message is shown; any match hides
            // it again.
            if (result.size == 0) {
                EventBus.getDefault().post(NoCountryFoundEvent(true))
            } else {
                EventBus.getDefault().post(NoCountryFoundEvent(false))
            }
        }
        notifyDataSetChanged()
    }
}

/*
 * Builds the country list from stored country data, one entry per country and locale pair, and
 * hands it to the view inside a new adapter. Entries that match the saved country_id and locale_id
 * are marked checked and announced with a ChooseLangEvent. Between onResume and onPause the
 * presenter listens for NoCountryFoundEvent to toggle the empty message.
 */
package com.teldatec.smh.ui.country.countrylist

import android.os.Bundle
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.event.ChooseLangEvent
import com.teldatec.smh.ui.country.event.NoCountryFoundEvent
import com.teldatec.smh.ui.country.model.EntryCountryLang
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CountryListPresenter(view: CountryList.View) : BaseSMHPresenter<CountryList.View>(view),
    CountryList.Presenter {


    override fun onCreate(savedInstanceState: Bundle?) {
        val languageSetting = LanguageSetting.getLanguageSetting(appContext)
        val countryList = LanguageSetting.loadCountryList(appContext)
        val data: MutableList<EntryCountryLang> = ArrayList()
        for (country in countryList) {
            for (locale in country.locales) {
                // An entry is checked only when both saved ids match, with -1 used when none is
                // saved, e.g. country 3 with locales 7 and 8 and saved ids 3 and 8 checks only the
                // second entry.
                val isCheck = languageSetting.getInt("country_id", -1) == country.id && languageSetting.getInt(
                    "locale_id",
                    -1
                ) == locale.id
                val entryLang = EntryCountryLang(
                    country.flagUrl,
                    country.name,
                    country.code,
                    country.id,
                    locale.code,
                    locale.id,
                    locale.urlTranslationFile,
                    locale.urlLegal,
                    isCheck
                )
                data.add(entryLang)
                if (isCheck) {
                    // Only subscribers registered at this moment receive the event; the adapter
                    // created below is not one of them yet.
                    EventBus.getDefault().post(ChooseLangEvent(entryLang))
                }
            }
        }

        view.fillCountryList(CountryListAdapter(data))
    }

    override fun onResume() {
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseLang(event: NoCountryFoundEvent) {
        view.showNoCountryMessage(event.isNothingFound)
    }
}

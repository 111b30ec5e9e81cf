/*
 * Hosts the country selection screen: it inflates the layout, sets up a custom action bar with a
 * search field, and inserts the country list and validation fragments when the presenter asks.
 * Each change to the search text is posted on the default EventBus as a CountryQueryEvent, so
 * subscribers get the query without a reference to this activity. The presenter later calls
 * adjustCountryListFragmentPaddingBottom to change the list container's bottom padding.
 */
package com.teldatec.smh.ui.country

import android.os.Bundle
import android.text.InputType
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityCountryBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.buttonvalidate.CountryValidationFragment
import com.teldatec.smh.ui.country.countrylist.CountryListFragment
import com.teldatec.smh.ui.country.event.CountryQueryEvent
import com.teldatec.smh.utils.FontUtils
import org.greenrobot.eventbus.EventBus

class CountryActivity : BaseSMHActivity<CountryPresenter>(), Country.View {
    companion object {
        private const val TAG = "CountryActivity"
        private val CONTAINER_COUNTRY_LIST = R.id.country_container_country_list
        private val CONTAINER_BUTTON_VALIDATE = R.id.country_container_button_validate
    }

    /**
     * Assigned in onCreate; the two view getters below read it on each access, so using them
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCountryBinding

    private val countryListContainer: FrameLayout
        get() = binding.countryContainerCountryList

    private val activityCountry: RelativeLayout
        get() = binding.activityCountry


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        enableDoubleBackToQuit()
    }

    override fun createPresenter(): CountryPresenter {
        return CountryPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * replace rather than add keeps at most one list fragment in the container if this is called
     * again.
     */
    override fun addCountryListFragment() {
        val countryListFragment = CountryListFragment()

        supportFragmentManager.beginTransaction()
            .replace(CONTAINER_COUNTRY_LIST, countryListFragment).commit()
    }

    override fun addButtonValidateFragment() {
        val countryValidationFragment = CountryValidationFragment()
        supportFragmentManager.beginTransaction()
            .replace(CONTAINER_BUTTON_VALIDATE, countryValidationFragment).commit()
    }

    /**
     * Sets only the bottom padding and resets the other three sides to 0: expanded uses the submit
     * button height dimension, otherwise 100dp converted to pixels.
     */
    override fun adjustCountryListFragmentPaddingBottom(expanded: Boolean) {
        if (expanded) {
            val bottomMargin = resources.getDimension(R.dimen.country_button_submit_height)
            countryListContainer.setPadding(0, 0, 0, bottomMargin.toInt())
        } else {
            countryListContainer.setPadding(0, 0, 0, convertDpToPixel(100f, this).toInt())
        }
    }

    /**
     * If there is no support action bar or the custom view fails to inflate, the screen has no
     * search field and no CountryQueryEvent is ever posted.
     */
    private fun setupActionBar() {
        if (supportActionBar != null) {
            val actionBar = supportActionBar!!
            // setDisplayOptions with a single flag replaces all display options, so the title and
            // home icon are hidden and only the custom view shows.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setCustomView(R.layout.action_bar_country)

            if (actionBar.customView != null) {
                val searchView =
                    actionBar.customView.findViewById<SearchView>(R.id.action_bar_country_search)
                searchView.setIconifiedByDefault(false)
                searchView.isIconified = true
                // CAP_CHARACTERS asks the keyboard to capitalize every typed letter.
                searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                searchView.queryHint = LanguageSetting.getInstance()
                    .getStringForKey("onboarding.countryselection.searchbar")
                // The inner text field is looked up by its AppCompat id so the app font applies to
                // the typed text and hint.
                val searchHint =
                    searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
                FontUtils.setFont(searchHint)

                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning true marks the submit as handled, so SearchView runs no default
                    // search action; dropping focus is its only effect.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        searchView.clearFocus()
                        return true
                    }

                    // Fires on every change, including clearing the field to an empty string, so
                    // listeners filter live.
                    override fun onQueryTextChange(newText: String): Boolean {
                        EventBus.getDefault().post(CountryQueryEvent(newText))
                        return true
                    }
                })
            }
        }
    }

    /**
     * The transition is set after super.finish so the closing screen slides down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }
}

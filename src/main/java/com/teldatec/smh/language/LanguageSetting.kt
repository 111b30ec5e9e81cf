/*
 * Keeps the user's chosen country and locale in private shared preferences and turns them into
 * file names, a Locale, and matching entries from a country list. The country list is read from
 * the app files folder, with a bundled asset used when that file is missing or unreadable. The
 * single instance copies bundled translation files into the files folder and loads two string
 * maps: one for the current language and an English fallback, "texts_gb_en.json". After each load
 * both maps go to Translations.loadTranslations. The getStringForKey methods look up the current
 * map first, then the fallback. Call init on the instance before the lookup methods; until then
 * both maps are null.
 */
package com.teldatec.smh.language

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.selverel.hairstyles.data.SelverelModule
import com.selverel.hairstyles.localization.Translations
import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.domain.LocaleInfo
import com.teldatec.smh.domain.SelverelEntryType
import com.teldatec.smh.utils.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.Locale

/**
 * Utility class to manage the application language
 */
class LanguageSetting private constructor() {

    companion object {
        /**
         * Joined with a URL to give one preference key per URL, so each URL keeps its own
         * last-update value.
         */
        const val PREFIX_LASTUPDATE = "last_update_"

        private const val TAG = "LANGUAGE"
        /**
         * Used as the shared preferences name, not as a file path, by every read and write below.
         */
        private const val PREFERENCES_FILE = "language_settings.properties"
        const val KEY_COUNTRY_CODE = "country"
        const val KEY_LOCALE_CODE = "locale"
        const val KEY_COUNTRY_ID = "country_id"
        const val KEY_LOCALE_ID = "locale_id"
        /**
         * Stored on its own through setConfirmed; saveLanguageSetting never changes it.
         */
        const val KEY_CONFIRMED = "choice_confirmed"
        const val TRANSLATION_FILE_FOLDER = "translations"
        const val FILE_COUNTRY_LIST = "countryList.json"

        /**
         * Created lazily on the first getInstance call and then reused. The instance holds the
         * loaded translation maps.
         */
        private var sInstance: LanguageSetting? = null

        @JvmStatic
        fun getInstance(): LanguageSetting {
            if (sInstance == null) {
                sInstance = LanguageSetting()
            }
            return sInstance!!
        }

        @JvmStatic
        fun saveLanguageSetting(context: Context,
            countryCode: String?,
            localeCode: String?,
            countryId: Int,
            localeId: Int) {
            // commit() writes synchronously, so a read made right after this call returns the new
            // values.
            val sp = context.getSharedPreferences(PREFERENCES_FILE,
                Context.MODE_PRIVATE)
            Log.d(TAG,
                "Save language settings with " + countryCode + ", " + localeCode + ", " + countryId + ", " + localeId)
            sp.edit()
                .putString(KEY_COUNTRY_CODE, countryCode)
                .putString(KEY_LOCALE_CODE, localeCode)
                .putInt(KEY_COUNTRY_ID, countryId)
                .putInt(KEY_LOCALE_ID, localeId)
                .commit()
        }

        @JvmStatic
        fun getLanguageSetting(context: Context): Bundle {
            val sp = context.getSharedPreferences(PREFERENCES_FILE,
                Context.MODE_PRIVATE)
            // When nothing is saved, the codes come back as "" and the ids as -1. An id of -1
            // matches a country only if one in the list has that id.
            val data = Bundle()
            data.putString(KEY_COUNTRY_CODE, sp.getString(KEY_COUNTRY_CODE, ""))
            data.putString(KEY_LOCALE_CODE, sp.getString(KEY_LOCALE_CODE, ""))
            data.putInt(KEY_COUNTRY_ID, sp.getInt(KEY_COUNTRY_ID, -1))
            data.putInt(KEY_LOCALE_ID, sp.getInt(KEY_LOCALE_ID, -1))
            data.putBoolean(KEY_CONFIRMED, sp.getBoolean(KEY_CONFIRMED, false))
            return data
        }

        @JvmStatic
        fun setConfirmed(context: Context,
            confirmed: Boolean) {
            val sp = context.getSharedPreferences(PREFERENCES_FILE,
                Context.MODE_PRIVATE)
            sp.edit().putBoolean(KEY_CONFIRMED, confirmed).commit()
        }

        fun isConfirmed(context: Context): Boolean {
            val data = getLanguageSetting(context)
            return data.getBoolean(KEY_CONFIRMED)
        }

        fun getCountryCode(context: Context): String {
            val data = getLanguageSetting(context)
            val countryCode = data.getString(KEY_COUNTRY_CODE)
            // A stored empty string is returned as it is. getCurrentLocalePair is the method that
            // replaces empty codes with ("en", "gb").
            return countryCode ?: "gb"
        }

        fun getLocaleCode(context: Context): String {
            val data = getLanguageSetting(context)
            val localeCode = data.getString(KEY_LOCALE_CODE)
            return localeCode ?: "en"
        }

        fun getCountryId(context: Context): Int {
            val data = getLanguageSetting(context)
            return data.getInt(KEY_COUNTRY_ID)
        }

        fun getLocaleId(context: Context): Int {
            val data = getLanguageSetting(context)
            return data.getInt(KEY_LOCALE_ID)
        }

        fun getLastUpdate(context: Context,
            url: String): String? {
            val sp = context.getSharedPreferences(PREFERENCES_FILE,
                Context.MODE_PRIVATE)
            // Returns "" when this URL has never been recorded. Example: url "x" is read from key
            // "last_update_x".
            return sp.getString(PREFIX_LASTUPDATE + url, "")
        }

        fun setLastUpdate(context: Context,
            url: String,
            lastUpdate: String?) {
            val sp = context.getSharedPreferences(PREFERENCES_FILE,
                Context.MODE_PRIVATE)
            sp.edit().putString(PREFIX_LASTUPDATE + url, lastUpdate).commit()
        }

        fun getFileNameForCurrentLanguage(context: Context): String {
            val country = getCountryCode(context)
            val locale = getLocaleCode(context)
            return getFileNameForLanguage(country, locale)
        }

        fun getFileNameForLanguage(countryCode: String?, localeCode: String?): String {
            // Example: ("gb", "en") gives "texts_gb_en.json". A null code is written as the text
            // "null".
            return "texts_" + countryCode + "_" + localeCode + ".json"
        }

        @JvmStatic
        fun updateTranslationFile(context: Context) {
            // A null URL comes from having no matching locale info or no URL on it. In that case
            // nothing is started.
            val url = getTranslationFileUrl(context)
            if (url != null) {
                // Hands the locale's translation URL to DownloadTranslationFileInteractor and runs
                // it through execute().
                DownloadTranslationFileInteractor(context, url).execute()
            }
        }

        private fun getTranslationFileUrl(context: Context): String? {
            val localeInfo = getCurrentLocaleInfo(context) ?: return null
            return localeInfo.urlTranslationFile
        }

        fun getAvailableSelverelModules(context: Context): List<SelverelModule> {
            val localeInfo = getCurrentLocaleInfo(context)
            // With no locale info the result is an empty list. Otherwise each entry becomes one
            // module, in the same order.
            val entries = localeInfo?.selverelEntries ?: emptyList()
            val selverelModules: MutableList<SelverelModule> = ArrayList(entries.size)
            for (entry in entries) {
                val module: SelverelModule
                // The when is exhaustive over SelverelEntryType, so adding an enum value will fail
                // compilation until it is mapped here.
                module = when (entry.type) {
                    SelverelEntryType.CHROMA -> SelverelModule.CHROMA
                    SelverelEntryType.SHADE -> SelverelModule.SHADE
                    SelverelEntryType.SMOKY -> SelverelModule.SMOKY
                }
                selverelModules.add(module)
            }
            return selverelModules
        }

        fun getCurrentLocale(context: Context): Locale {
            val localePair = getCurrentLocalePair(context)
            // The first element is the language and the second is the country, so defaults produce
            // Locale("en", "gb").
            return Locale(localePair.first, localePair.second)
        }

        /**
         * @return the current language (first) and country (second) codes
         */
        fun getCurrentLocalePair(context: Context): Pair<String, String> {
            val language = getLocaleCode(context)
            val country = getCountryCode(context)
            val locale: Pair<String, String>
            // If either code is empty, both are replaced together. Example: language "fr" with
            // country "" gives ("en", "gb"), not ("fr", "gb").
            locale = if (language.isEmpty() || country.isEmpty()) {
                Pair("en", "gb")
            } else {
                Pair(language, country)
            }
            return locale
        }

        fun getCurrentLocaleInfo(appContext: Context): LocaleInfo? {
            val localePair = getCurrentLocalePair(appContext)
            // The country is chosen by its saved id, not its code. The locale is then matched on
            // the language code alone, ignoring case, and the first match wins.
            val country = getCurrentCountryInfo(appContext)
            if (country != null) {
                for (locale in country.locales) {
                    if (locale.code.equals(localePair.first, ignoreCase = true)) {
                        return locale
                    }
                }
            }
            return null
        }

        fun updateLanguageConfiguration(context: Context, lang: String?) {
            if (lang == null || lang.isEmpty()) {
                return
            }

            val config = context.resources.configuration
            // Only the language is given, so the region part of the resource configuration is left
            // empty.
            val locale = Locale(lang)

            // Below API 17 the configuration is passed to updateConfiguration unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                Log.d(TAG, "17+ => setlayoutdirection")
            }

            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }

        fun saveCountryList(appContext: Context, countries: List<CountryInfo>) {
            val json = Gson().toJson(countries)
            // Overwrites any earlier list. An IOException is only printed, so the caller cannot
            // tell whether the write succeeded.
            val file = File(appContext.filesDir, FILE_COUNTRY_LIST)

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                fos.write(json.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun loadCountryList(appContext: Context): List<CountryInfo> {
            val json = File(appContext.filesDir, FILE_COUNTRY_LIST)

            // With no saved list, the bundled asset is used instead. A corrupt saved file also
            // falls back to the bundled asset.
            if (!json.exists()) {
                return defaultCountryList(appContext)
            }

            val gson = Gson()
            var reader: JsonReader? = null
            try {
                reader = JsonReader(FileReader(json))
                // Any other exception from Gson or the reader is not caught here and reaches the
                // caller.
                return gson.fromJson(reader, object : TypeToken<List<CountryInfo>>() {}.type)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Reached only after a caught exception, so a broken saved file falls back to the
            // bundled list.
            return defaultCountryList(appContext)
        }

        private fun defaultCountryList(appContext: Context): List<CountryInfo> {
            val gson = Gson()
            var ins: InputStream? = null
            try {
                ins = appContext.assets.open("default_country_list.json")
                return gson.fromJson(JsonReader(InputStreamReader(ins)), object : TypeToken<List<CountryInfo>>() {}.type)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    ins?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Used when the bundled asset cannot be opened or read. An empty list makes every
            // country and locale lookup return null.
            return emptyList()
        }

        fun getCurrentCountryInfo(appContext: Context): CountryInfo? {
            val countries = loadCountryList(appContext)
            for (country in countries) {
                // The saved id is read from preferences again on every loop iteration.
                if (country.id == getCountryId(appContext)) {
                    return country
                }
            }
            return null
        }

        fun getCurrentOlapicODSId(appContext: Context): String? {
            val record = getCurrentLocaleInfo(appContext)
            return if (record == null) {
                null
            } else {
                record.idOlapic
            }
        }
    }

    /**
     * Map for the selected language. Null until the first successful reload; a failed reload keeps
     * the previous map.
     */
    private var translations: Map<String, String>? = null
    /**
     * English map, loaded from "texts_gb_en.json", used when a key is missing from the current
     * language map.
     */
    private var translationsFallback: Map<String, String>? = null
    fun init(context: Context) {
        try {
            // Copies each bundled file from the translations asset folder into the files folder.
            val assets = context.assets.list(TRANSLATION_FILE_FOLDER)!!
            for (filename in assets) {
                val target = File(context.filesDir, TRANSLATION_FILE_FOLDER)
                target.mkdirs()

                val outFile = File(target, filename)
                // Existing files are not overwritten, so copies already in the files folder take
                // priority over the bundled ones.
                if (!outFile.exists()) {
                    var `in`: InputStream? = null
                    var out: OutputStream? = null
                    try {
                        `in` = context.assets.open(TRANSLATION_FILE_FOLDER + File.separator + filename)
                        out = FileOutputStream(outFile)
                        copyFile(`in`, out)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        `in`?.close()
                        out?.close()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs even when listing or copying fails, loading whatever files the files folder already
        // has.
        reload(context)
    }

    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream,
        out: OutputStream) {
        // Copies in 1024-byte chunks until read returns -1. The caller closes both streams.
        val buffer = ByteArray(1024)
        var read: Int
        while ((`in`.read(buffer).also { read = it }) != -1) {
            out.write(buffer, 0, read)
        }
    }

    fun onTranslationFileChanged(context: Context) {
        reload(context)
    }

    fun onLanguageSettingChanged(context: Context) {
        reload(context)
    }

    /**
     * Loads the current-language map and then the English map. A failure in the first does not
     * stop the second.
     */
    private fun reload(context: Context) {
        try {
            val target = File(context.filesDir, TRANSLATION_FILE_FOLDER)
            // Example: country "fr" and locale "fr" look for translations/texts_fr_fr.json.
            val filename = getFileNameForCurrentLanguage(context)
            reload(context, File(target, filename), ReloadTarget.RELOAD_NORMAL)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "could not find any translation file for the language selected")
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }

        val target = File(context.filesDir, TRANSLATION_FILE_FOLDER)
        val backup = getFileNameForLanguage("gb", "en")
        try {
            reload(context, File(target, backup), ReloadTarget.RELOAD_FALLBACK)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "could not find any translation file for the backup english")
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
    }

    @Throws(FileNotFoundException::class)
    private fun reload(context: Context, fileTranslation: File, target: ReloadTarget) {
        // The stream is not closed here; a JSON syntax error from Gson is caught by the
        // handlers in the caller.
        val inputStream: InputStream = FileInputStream(fileTranslation)
        val streamReader = InputStreamReader(inputStream)
        val gson = Gson()
        if (target == ReloadTarget.RELOAD_NORMAL) {
            // The target selects which of the two fields receives the parsed map; the other field
            // is left as it was.
            translations = gson.fromJson(streamReader, object : TypeToken<Map<String, String>>() {}.type)
        } else if (target == ReloadTarget.RELOAD_FALLBACK) {
            translationsFallback = gson.fromJson(streamReader, object : TypeToken<Map<String, String>>() {}.type)
        }
        val locale = getCurrentLocale(context)
        Log.d(TAG,
            "load translations in selverel current locale is " + locale + ", translations is empty ? " + (translations == null || translations!!.isEmpty()) + ", fallback is empty ? " + (translationsFallback == null || translationsFallback!!.isEmpty()))
        // Called after each of the two loads, so a full reload passes the maps to Translations
        // twice. A null map is sent as an empty map.
        Translations.loadTranslations(locale, if (translations != null) translations!! else emptyMap(), if (translationsFallback != null) translationsFallback!! else emptyMap())
    }

    fun getStringForKey(key: String): String {
        return getStringForKey(key, false)
    }

    fun getStringForKey(key: String,
        allCaps: Boolean): String {
        // Starts from the key itself, so a key missing from both maps comes back unchanged apart
        // from the HTML pass below.
        var text: String? = key
        if (translations != null && translations!!.containsKey(key)) {
            text = translations!![key]
        } else if (translationsFallback != null && translationsFallback!!.containsKey(key)) {
            text = translationsFallback!![key]
        }

        // Uppercasing turns tags upper case too, and only bold tags are put back. Example:
        // "<b>Hi</b>" becomes "<B>HI</B>" and then "<b>HI</b>".
        if (allCaps && text != null) {
            text = text.toUpperCase(Locale.ROOT).replace("<B>", "<b>").replace("</B>", "</b>")
        }

        if (text != null) {
            // Line breaks are converted after uppercasing, so the inserted "<br/>" stays lower
            // case. Html.fromHtml turns it back into a newline. toString() drops styling, so the
            // result is plain text with tags removed.
            text = text.replace("\n", "<br/>")
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
        }
        return key
    }

    fun getStringForKeyWithHTMLTags(key: String?,
        allCaps: Boolean): CharSequence? {
        var text: String? = ""
        if (translations != null && translations!!.containsKey(key)) {
            text = translations!![key]
        } else if (translationsFallback != null) {
            // No containsKey check here, so a key missing from the fallback map yields null rather
            // than the key.
            text = translationsFallback!![key]
        }

        if (allCaps && text != null) {
            text = text.toUpperCase(Locale.ROOT).replace("<B>", "<b>").replace("</B>", "</b>")
        }
        return text
    }

    /**
     * Chooses which translation field a reload writes to.
     */
    private enum class ReloadTarget {
        RELOAD_NORMAL, RELOAD_FALLBACK
    }
}

package com.selverel.hairstyles.localization

import java.util.Locale

/**
 * Texts of the try-on screens, handed over by the host app: the current language and its English fallback.
 */
object Translations {
    internal var locale: Locale = Locale.ROOT
    internal var translations: Map<String, String> = emptyMap()
    internal var fallback: Map<String, String> = emptyMap()

    /**
     * Until this runs, every key translates to itself and is uppercased with root-locale rules.
     */
    @JvmStatic
    fun loadTranslations(locale: Locale, translations: Map<String, String>, fallback: Map<String, String>) {
        this.locale = locale
        this.translations = translations
        this.fallback = fallback
    }
}

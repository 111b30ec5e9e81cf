package com.selverel.hairstyles.localization

import java.util.Locale

/**
 * Texts of the try-on screens, handed over by the host app: the current language and its English fallback.
 */
object Translations {
    var locale: Locale = Locale.ROOT
        private set
    var translations: Map<String, String> = emptyMap()
        private set
    var fallback: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun loadTranslations(locale: Locale, translations: Map<String, String>, fallback: Map<String, String>) {
        this.locale = locale
        this.translations = translations
        this.fallback = fallback
    }
}

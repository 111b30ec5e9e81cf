package com.selverel.hairstyles.localization

/**
 * Texts of the try-on screens by key, from the maps the host handed to [Translations]: the
 * current language first, then the fallback, else the key itself.
 */
class TranslationManager private constructor() {

    fun translate(key: String, allCaps: Boolean): String {
        val text = Translations.translations[key] ?: Translations.fallback[key] ?: key
        // Uppercasing uses the loaded locale's rules, so in Turkish "i" becomes "İ", not "I".
        return if (allCaps) text.uppercase(Translations.locale) else text
    }

    companion object {
        /**
         * There is one shared instance, and all its state lives in Translations.
         */
        private val instance = TranslationManager()

        @JvmStatic
        fun getInstance(): TranslationManager = instance
    }
}

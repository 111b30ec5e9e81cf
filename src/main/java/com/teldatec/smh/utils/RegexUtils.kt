/*
 * Holds a name pattern and a helper that tests whether a whole string matches a regex.
 */
package com.teldatec.smh.utils

class RegexUtils {
    companion object {
        /**
         * Accepts a run of one or more ASCII letters, characters from U+00C0 to U+00FA, hyphens
         * and spaces. For example, "Jean-Luc" matches and "J3an" does not.
         */
        val nameRegex = Regex("^[A-Za-z\\u00C0-\\u00FA- ]+\$")
        fun matchesRegex(value: String, regex: Regex) = value.matches(regex)
    }
}

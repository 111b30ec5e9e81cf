/*
 * The kinds of try-on module a SelverelEntry can name.
 */
package com.teldatec.smh.domain

enum class SelverelEntryType {
    CHROMA, SHADE, SMOKY
}

package com.teldatec.smh.domain

/**
 * A try-on module offered for a locale.
 */
data class SelverelEntry(val type: SelverelEntryType)

package com.selverel.hairstyles.data

/**
 * The try-on page to open: the shade try-on (HOME) or the chroma gloss try-on.
 */
enum class SelverelTarget {
    /**
     * TryOnActivity compares the TargetPage extra with these names.
     */
    HOME, CHROMA
}

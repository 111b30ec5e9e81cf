package com.teldatec.smh.domain

/**
 * The four pictures of a salon visit, in the order they are listed; textKey is the translation key
 * of the placeholder label.
 */
enum class HairfySide(val textKey: String) {
    /**
     * Declaration order is the listing order, and values() and ordinal() follow it, so reordering
     * moves the pictures.
     */
    HAIRFY_SIDE_FRONT("myprofile.hairtrackrecord.hairfy.front"),
    HAIRFY_SIDE_LEFT("myprofile.hairtrackrecord.hairfy.left"),
    HAIRFY_SIDE_BACK("myprofile.hairtrackrecord.hairfy.back"),
    HAIRFY_SIDE_RIGHT("myprofile.hairtrackrecord.hairfy.right")
}

/*
 * Holds one entry's image URLs, categories, redirect link, text, title, check flag, publication
 * date string and clickable flag, and lets Android pass it between components as a Parcelable. The
 * two shorter constructors always start isCheck as false. writeToParcel and CREATOR form a round
 * trip: fields go out in one fixed order and createFromParcel reads them back in that same order
 * through the nine-argument constructor. pubDateFormat turns the stored date string into a Date on
 * each read.
 */
package com.teldatec.smh.ui.home.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date

open class EntryInspiration : Parcelable {

    var idEntryInspiration = 0
    var urlImage = arrayOf<String>()
    var category = arrayOf<String>()
    var urlRedir: String? = null
    var text: String? = null
    var title: String? = null
    var isCheck = false
    var pubDate: String? = null
    var isClickable = false

    constructor()

    constructor(idEntryInspiration: Int, urlImage: Array<String>, category: Array<String>, urlRedir: String?, text: String?, title: String?, isCheck: Boolean, pubDate: String?, isClickable: Boolean) {
        this.idEntryInspiration = idEntryInspiration
        this.urlImage = urlImage
        this.category = category
        this.urlRedir = urlRedir
        this.text = text
        this.title = title
        this.isCheck = isCheck
        this.pubDate = pubDate
        this.isClickable = isClickable
    }

    /**
     * Here idEntryInspiration comes after title. pubDate starts as an empty string rather than
     * null, so pubDateFormat skips its null shortcut.
     */
    constructor(urlImage: Array<String>, category: Array<String>, urlRedir: String?, text: String?, title: String?, idEntryInspiration: Int, isClickable: Boolean) {
        this.urlImage = urlImage
        this.category = category
        this.urlRedir = urlRedir
        this.text = text
        this.title = title
        this.isCheck = false
        this.idEntryInspiration = idEntryInspiration
        pubDate = ""
        this.isClickable = isClickable
    }

    constructor(urlImage: Array<String>, category: Array<String>, urlRedir: String?, text: String?, title: String?, idEntryInspiration: Int, pubDate: String?, isClickable: Boolean) {
        this.urlImage = urlImage
        this.category = category
        this.urlRedir = urlRedir
        this.text = text
        this.title = title
        this.isCheck = false
        this.idEntryInspiration = idEntryInspiration
        this.pubDate = pubDate
        this.isClickable = isClickable
    }

    /**
     * Parsed again on every read. A null pubDate returns null, and any exception from parsing is
     * printed and also yields null, so callers must handle null.
     */
    val pubDateFormat: Date?
        get() {
            if (null == pubDate) return null
            val parserSDF = SimpleDateFormat("")
            try {
                return parserSDF.parse(pubDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the reads in createFromParcel exactly. Booleans are
     * written as 1 or 0 with writeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idEntryInspiration)
        dest.writeStringArray(urlImage)
        dest.writeStringArray(category)
        dest.writeString(urlRedir)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeInt(if (isCheck) 1 else 0)
        dest.writeString(pubDate)
        dest.writeInt(if (isClickable) 1 else 0)
    }

    companion object {

        const val TYPE_SELVEREL = 10

        const val TYPE_HAIRFIES = 11

        const val TYPE_PRODUCT = 12
        const val TYPE_INSPIRATIONS = 13

        @JvmField
        val CREATOR: Parcelable.Creator<EntryInspiration> = object : Parcelable.Creator<EntryInspiration> {
            override fun createFromParcel(`in`: Parcel): EntryInspiration {
                // Reads fields back in writeToParcel order, and any nonzero int becomes true. The
                // !! throws if a string array is absent; writeToParcel always writes both arrays
                // because they are non-null properties.
                return EntryInspiration(`in`.readInt(), `in`.createStringArray()!!, `in`.createStringArray()!!,
                        `in`.readString(), `in`.readString(), `in`.readString(), `in`.readInt() != 0,
                        `in`.readString(), `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<EntryInspiration?> {
                return arrayOfNulls(size)
            }
        }
    }
}

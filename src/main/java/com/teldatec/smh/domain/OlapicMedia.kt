/*
 * A photo URL and an uploader name that travel through a Parcel as two strings, written and read
 * back in the same order.
 */
package com.teldatec.smh.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * A salon photo of the gallery and the name of who posted it.
 */
class OlapicMedia(val imageUrl: String, val uploaderName: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(uploaderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OlapicMedia> = object : Parcelable.Creator<OlapicMedia> {
            // Reads in write order; the non-null assertions throw if either string comes back as
            // null.
            override fun createFromParcel(source: Parcel) = OlapicMedia(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<OlapicMedia?> = arrayOfNulls(size)
        }
    }
}

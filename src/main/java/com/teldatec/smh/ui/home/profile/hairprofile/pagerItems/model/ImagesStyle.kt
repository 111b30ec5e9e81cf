/*
 * Pairs an image resource id with a style reference so hair profile styles can be passed between
 * Android components as a Parcelable.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model

import android.os.Parcel
import android.os.Parcelable

/**
 * model for images styles on hair profile
 */
class ImagesStyle : Parcelable {
    var resId: Int
    var styleRef: String?// Ref internal id

    constructor(resId: Int, styleRef: String?) {
        this.resId = resId
        this.styleRef = styleRef
    }

    /**
     * Reads resId and then styleRef, matching the order writeToParcel writes them in; both must
     * change together.
     */
    private constructor(parcel: Parcel) {
        resId = parcel.readInt()
        styleRef = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(styleRef)
    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable mechanism can find it and rebuild
         * ImagesStyle objects and arrays.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesStyle> = object : Parcelable.Creator<ImagesStyle> {
            override fun createFromParcel(parcel: Parcel): ImagesStyle {
                return ImagesStyle(parcel)
            }

            override fun newArray(size: Int): Array<ImagesStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}

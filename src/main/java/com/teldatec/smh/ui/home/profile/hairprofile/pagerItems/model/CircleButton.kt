/*
 * Data for a round button (an optional title, a background resource id and whether the title is
 * shown), which can be passed between Android components as a Parcelable.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model

import android.os.Parcel
import android.os.Parcelable

class CircleButton : Parcelable {
    val title: String?
    val backgroundResId: Int
    val showTitle: Boolean

    constructor(title: String?, backgroundResId: Int, showTitle: Boolean) {
        this.title = title
        this.backgroundResId = backgroundResId
        this.showTitle = showTitle
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order in one
     * place without the other would mix up the values.
     */
    private constructor(parcel: Parcel) {
        title = parcel.readString()
        backgroundResId = parcel.readInt()
        // The flag is stored as an int because it is written as 1 for true and 0 for false; any
        // non-zero value reads back as true.
        showTitle = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(backgroundResId)
        parcel.writeInt(if (showTitle) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CircleButton> = object : Parcelable.Creator<CircleButton> {
            override fun createFromParcel(parcel: Parcel): CircleButton {
                return CircleButton(parcel)
            }

            override fun newArray(size: Int): Array<CircleButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}

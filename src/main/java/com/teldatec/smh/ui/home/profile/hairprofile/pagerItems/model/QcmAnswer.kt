package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable answer of a multiple-choice question: its text (a translation key), a flag given by
 * the page content, and whether it is selected. Written and read in that order.
 */
class QcmAnswer : Parcelable {
    /**
     * Written and read first, so it must stay first in both methods.
     */
    val flag: Boolean
    val answerText: String?
    var isSelected: Boolean = false

    /**
     * The flag defaults to false.
     */
    constructor(answerText: String?) : this(false, answerText)

    constructor(flag: Boolean, answerText: String?) {
        this.flag = flag
        this.answerText = answerText
    }

    private constructor(parcel: Parcel) {
        flag = parcel.readInt() != 0
        answerText = parcel.readString()
        // Read in the order writeToParcel wrote it. isSelected travels with the parcel even though
        // no constructor takes it.
        isSelected = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints: 1 for true, 0 for false.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(answerText)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QcmAnswer> = object : Parcelable.Creator<QcmAnswer> {
            override fun createFromParcel(parcel: Parcel): QcmAnswer {
                return QcmAnswer(parcel)
            }

            override fun newArray(size: Int): Array<QcmAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a user's identity fields and consent flags as a Serializable object. It adds checks on
 * whether the name fields are filled, and its toString prints every field, including
 * b64ProfilePicture in full.
 */
package com.teldatec.smh.ui.home.model

import java.io.Serializable

class SettingsProfile : Serializable {
    /**
     * A free String; nothing in this class restricts it to the mr or mrs constants.
     */
    var gender: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthDate: String? = null
    var mailAddress: String? = null
    var b64ProfilePicture: String? = null
    var isHairdresser = false
    /**
     * Its setter is private, so outside code changes it only through the constructor or
     * setReceiveProfessionalInformations. The partners flag below stays publicly settable.
     */
    var isReceiveProfessionalInformaltions = false
        private set
    var isDataProcessingAccepted = false
    var isReceiveProfessionalPartnersInformaltions = false

    constructor() {}
    constructor(gender: String?, firstName: String?, lastName: String?, birthDate: String?, mailAddress: String?, b64ProfilePicture: String?, isHairdresser: Boolean, receiveProfessionalInformaltions: Boolean, isDataProcessingAccepted: Boolean, receiveProfessionalPartnersInformaltions: Boolean) {
        this.gender = gender
        this.firstName = firstName
        this.lastName = lastName
        this.birthDate = birthDate
        this.mailAddress = mailAddress
        this.b64ProfilePicture = b64ProfilePicture
        this.isHairdresser = isHairdresser
        isReceiveProfessionalInformaltions = receiveProfessionalInformaltions
        this.isDataProcessingAccepted = isDataProcessingAccepted
        isReceiveProfessionalPartnersInformaltions = receiveProfessionalPartnersInformaltions
    }

    fun setReceiveProfessionalInformations(receiveProfessionalInformaltions: Boolean) {
        isReceiveProfessionalInformaltions = receiveProfessionalInformaltions
    }

    /**
     * True only for a non-null, non-empty firstName. A string of spaces such as " " still counts
     * as filled, since no trimming happens.
     */
    fun hasFilledFirstName(): Boolean {
        return if (firstName != null) {
            !firstName!!.isEmpty()
        } else false
    }

    /**
     * Same rule as hasFilledFirstName, applied to lastName.
     */
    fun hasFilledLastName(): Boolean {
        return if (lastName != null) {
            !lastName!!.isEmpty()
        } else false
    }

    override fun toString(): String {
        return "SettingsProfile{" +
                "gender='" + gender + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", mailAddress='" + mailAddress + '\'' +
                ", b64ProfilePicture='" + b64ProfilePicture + '\'' +
                ", isHairdresser=" + isHairdresser +
                ", receiveProfessionalInformaltions=" + isReceiveProfessionalInformaltions +
                ", isDataProcessingAccepted=" + isDataProcessingAccepted +
                ", receiveProfessionalPartnersInformaltions=" + isReceiveProfessionalPartnersInformaltions +
                '}'
    }

    companion object {
        const val serialVersionUID = 46543445L
        const val mr = "Mr."
        const val mrs = "Mrs."
    }
}

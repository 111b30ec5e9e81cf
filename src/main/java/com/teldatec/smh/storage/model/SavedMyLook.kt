/*
 * Persists a saved look in the profile database: its name, image path, creation date kept as text,
 * three descriptive texts and an extra hair-style id. The three constructors fill different
 * subsets of these and leave the rest at null or 0.
 */
package com.teldatec.smh.storage.model

import com.teldatec.smh.storage.database.ProfileDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
        database = ProfileDatabase::class
)

class SavedMyLook : BaseModel {

    @Column
    @JvmField
    var idSavedMyLook: Int = 0

    @Column
    @JvmField
    var name: String? = null

    @Column
    @JvmField
    var imgPath: String? = null

    @Column
    @JvmField
    var creationDate: String? = null

    @Column
    @JvmField
    var hairStyleText: String? = null

    @Column
    @JvmField
    var hairColorText: String? = null

    @Column
    @JvmField
    var generalText: String? = null

    @Column
    @JvmField
    var extraHairStyleId: Int = 0

    constructor() : super()

    /**
     * The arguments come in the order name, creationDate, imgPath. idSavedMyLook and
     * extraHairStyleId stay 0, and the three text fields stay null.
     */
    constructor(name: String?, creationDate: String?, imgPath: String?) : super() {
        this.name = name
        this.imgPath = imgPath
        this.creationDate = creationDate
    }

    /**
     * Same as the three-argument form, but it also sets idSavedMyLook from id.
     */
    constructor(id: Int, name: String?, creationDate: String?, imgPath: String?) : super() {
        this.idSavedMyLook = id
        this.name = name
        this.imgPath = imgPath
        this.creationDate = creationDate
    }


    /**
     * Fills every field except idSavedMyLook, which stays 0. creationDate is kept as the given
     * text, not stamped from the clock.
     */
    constructor(name: String?, creationDate: String?, imgPath: String?, hairStyleText: String?, hairColorText: String?, generalText: String?, extraHairStyleId: Int) : super() {
        this.name = name
        this.creationDate = creationDate
        this.imgPath = imgPath
        this.hairStyleText = hairStyleText
        this.hairColorText = hairColorText
        this.generalText = generalText
        this.extraHairStyleId = extraHairStyleId
    }

}

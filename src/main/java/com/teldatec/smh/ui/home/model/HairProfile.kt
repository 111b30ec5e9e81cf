/*
 * Stores integer-coded choices, some single values and some lists, as a Serializable object.
 * toString prints every field for inspection.
 */
package com.teldatec.smh.ui.home.model

import java.io.Serializable
import java.util.Arrays

class HairProfile : Serializable {
    /**
     * Single choices default to 0 and lists to empty arrays, so the no-argument constructor yields
     * a profile with no nulls.
     */
    var gender = 0
    var hairLength = 0
    var hairFringe = 0
    var hairColor = 0
    var hairColorService: IntArray = intArrayOf()
    var ofWhiteHair = 0
    var thisStyle: IntArray = intArrayOf()
    var makeupColors: IntArray = intArrayOf()
    var hairCondition: IntArray = intArrayOf()
    var hairColorToBe: IntArray = intArrayOf()
    var youAreLookingFor: IntArray = intArrayOf()
    var doYouWant: IntArray = intArrayOf()
    constructor()

    /**
     * Arrays are kept as the same references passed in, not copied, so later changes to the
     * caller's arrays show up in this profile.
     */
    constructor(gender: Int, hairLength: Int, hairFringe: Int, hairColor: Int, hairColorService: IntArray, ofWhiteHair: Int, thisStyle: IntArray, makeupColors: IntArray, hairCondition: IntArray, hairColorToBe: IntArray, youAreLookingFor: IntArray, doYouWant: IntArray) {
        this.gender = gender
        this.hairLength = hairLength
        this.hairFringe = hairFringe
        this.hairColor = hairColor
        this.hairColorService = hairColorService
        this.ofWhiteHair = ofWhiteHair
        this.thisStyle = thisStyle
        this.makeupColors = makeupColors
        this.hairCondition = hairCondition
        this.hairColorToBe = hairColorToBe
        this.youAreLookingFor = youAreLookingFor
        this.doYouWant = doYouWant
    }

    /**
     * Arrays.toString prints array contents instead of the array's identity string; for example,
     * hairColorService holding 1 and 3 appears as [1, 3].
     */
    override fun toString(): String {
        return "HairProfile{" +
                "gender=" + gender +
                ", hairLength=" + hairLength +
                ", hairFringe=" + hairFringe +
                ", hairColor=" + hairColor +
                ", hairColorService=" + Arrays.toString(hairColorService) +
                ", ofWhiteHair=" + ofWhiteHair +
                ", thisStyle=" + Arrays.toString(thisStyle) +
                ", makeupColors=" + Arrays.toString(makeupColors) +
                ", hairCondition=" + Arrays.toString(hairCondition) +
                ", hairColorToBe=" + Arrays.toString(hairColorToBe) +
                ", youAreLookingFor=" + Arrays.toString(youAreLookingFor) +
                ", doYouWant=" + Arrays.toString(doYouWant) +
                '}'
    }
}

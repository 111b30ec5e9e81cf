package com.selverel.hairstyles.data

/**
 * A group whose shades show in one bar.
 */
class SimpleHairColorGroupInfo(groupId: String, val colors: List<HairColorItem>) : HairColorGroupInfo(groupId)

package com.selverel.hairstyles.data

/**
 * A colour group of the shade try-on's group list; [groupId] is also its translation key.
 */
abstract class HairColorGroupInfo(val groupId: String)

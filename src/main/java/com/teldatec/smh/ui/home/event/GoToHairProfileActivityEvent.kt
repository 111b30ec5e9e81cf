package com.teldatec.smh.ui.home.event

/***
 * To open HairProfile Activity
 */
class GoToHairProfileActivityEvent internal constructor(val questionRef: String)

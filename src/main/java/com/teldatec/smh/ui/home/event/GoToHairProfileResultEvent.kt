package com.teldatec.smh.ui.home.event

/***
 * To open HairProfile result Activity
 */
class GoToHairProfileResultEvent internal constructor()

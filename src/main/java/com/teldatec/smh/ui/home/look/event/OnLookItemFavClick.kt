/*
 * Plain event pairing a clicked view with an article name.
 */
package com.teldatec.smh.ui.home.look.event

import android.view.View

class OnLookItemFavClick(val view: View, val articleName: String)

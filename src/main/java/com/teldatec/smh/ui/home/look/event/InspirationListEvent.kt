/*
 * Data event carrying one integer count, with generated value equality.
 */
package com.teldatec.smh.ui.home.look.event

data class InspirationListEvent(val extraElements: Int)

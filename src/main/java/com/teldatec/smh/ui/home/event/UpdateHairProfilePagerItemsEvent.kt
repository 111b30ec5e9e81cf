package com.teldatec.smh.ui.home.event

/**
 * Update the items of the view pager
 */
class UpdateHairProfilePagerItemsEvent
/**
 * Constructor
 *
 * @param answerSet set of answers to update
 */
(val answerSet: Set<String>)

package com.teldatec.smh.ui.home.event

/**
 * Update the header of the view pager
 */
class UpdateHairProfileHeaderQuestionEvent
/**
 * Constructor
 *
 * @param questionPart1 text 1 to update
 * @param questionPart2 text 2 to update
 */
(val questionPart1: String, val questionPart2: String)

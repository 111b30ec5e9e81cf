/*
 * Event whose only payload is the reference of one hair profile question.
 */
package com.teldatec.smh.ui.home.profile.event

class HairProfileQuestionAnsweredEvent(val questionRef:String)

package com.teldatec.smh.ui.home.event

/**
 * To open the legal mention screen
 */
class GoToLegalMentionActivityEvent internal constructor()

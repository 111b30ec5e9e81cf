package com.teldatec.smh.ui.home.event

import com.teldatec.smh.domain.LeadformanceStore

/**
 * To open the salon details
 */
class GoToSalonDetailEvent
/**
 * The store is a var, so a subscriber can swap it before the detail screen reads it.
 */
constructor(var current: LeadformanceStore) {
}

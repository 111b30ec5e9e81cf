/*
 * Holds an optional list of LeadformanceStore entries, null until set.
 */
package com.teldatec.smh.network.model

import com.teldatec.smh.domain.LeadformanceStore

class LeadformanceResult {
    var results: List<LeadformanceStore>? = null
}

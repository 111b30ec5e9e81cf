package com.teldatec.smh.domain.comparator

import com.teldatec.smh.domain.OpeningHours

/**
 * Comparator used to sort {@link OpeningHours} objects.
 *
 * This comparator sorts opening hours by day of week.
 */
class SortOpeningHours : Comparator<OpeningHours> {

  /**
   * Orders by dayOfWeek only; entries for the same day compare as equal.
   */
  override fun compare(item1: OpeningHours, item2: OpeningHours): Int {
    return compareValues(item1.dayOfWeek, item2.dayOfWeek)
  }
}

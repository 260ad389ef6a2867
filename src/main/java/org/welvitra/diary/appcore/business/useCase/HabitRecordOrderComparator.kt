/*
 * Orders UIHabitRecords by their habit's order, highest order first.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UIHabitRecord
import kotlin.comparisons.compareValues

class HabitRecordOrderComparator<T> : Comparator<UIHabitRecord> {
    override fun compare(o1: UIHabitRecord, o2: UIHabitRecord): Int {
        // Arguments are swapped, so orders 3 and 1 compare positive for (1, 3), putting 3 first.
        return compareValues(o2.habit.order, o1.habit.order)
    }
}

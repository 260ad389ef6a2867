/*
 * Holds one date's stored habit records and anticipated records for the remaining habits.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.support.ui.UIHabitRecord

data class GetDateHabitsResult(val ofDate: List<UIHabitRecord>, val others: List<UIHabitRecord>)

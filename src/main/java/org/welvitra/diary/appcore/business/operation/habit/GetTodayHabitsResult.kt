/*
 * Holds habit records split into a today list and an others list.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.support.ui.UIHabitRecord

data class GetTodayHabitsResult(val today: List<UIHabitRecord>, val others: List<UIHabitRecord>)

/*
 * Holds one month with its per-day entry counts and occurrence counts.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.component.DateTimeMonth

data class MonthInfo(val month: DateTimeMonth, val entriesCountOfDays: Array<Int?>, val occurrencesOfDays: Array<Int?>)

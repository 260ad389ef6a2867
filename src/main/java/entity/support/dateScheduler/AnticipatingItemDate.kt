/*
 * Wraps a single DateTimeDate as the date of an anticipated item.
 */
package entity.support.dateScheduler

import org.welvitra.diary.core.component.DateTimeDate

data class AnticipatingItemDate(val date: DateTimeDate)

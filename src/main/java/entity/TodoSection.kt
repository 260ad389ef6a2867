/*
 * Holds one to-do record with a state and a date interval, and works out from them whether it is
 * done, overdue or current, and what interval deferring it to tomorrow gives. A null intervalEnd
 * means no end was set. The checks then never report the item as overdue, and deferral replaces
 * the missing end with the far-future INTERVAL_NO_SPECIFY_END.
 */
package entity

import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.joda.time.DateTime

data class TodoSection(
  override val id: String = "empty",
  override val metaData: EntityMetaData,
  override val title: String = "",
  val entry: String? = null,
  val todo: String? = null,
  val type: TodoSectionType = CheckToFinish,
  val state: NoteItemState = NoteItemState.OnDue,
  val intervalStart: DateTimeDate = DateTimeDate(),
  val intervalEnd: DateTimeDate? = null,
  val dateConsumed: DateTimeTz? = null,
  val dateCycleStartOrdinal: Int = -1
): Entity, HasTitle {
  companion object {
    const val STATE_ON_DUE = 1
    const val STATE_DONE = 2
    const val STATE_DISMISSED = 3
    const val STATE_INCOMPLETE = 4

    const val INTERVAL_NO_SPECIFY_END = 9_000_000_000_000 //far future

  }

  fun isOverDue(): Boolean = state == NoteItemState.OnDue && intervalEnd != null && intervalEnd.isBeforeToday

  fun isDone(): Boolean = state == NoteItemState.Done

  fun isIntervalNoSpecify(): Boolean {
    return intervalEnd == null
  }

  /**
   * True when the start is today or earlier and the end is either absent or after today, so an
   * open-ended item stays current once it has started.
   */
  fun isForToday(): Boolean = intervalStart.isTodayOrEarlier && (intervalEnd == null || intervalEnd.isAfter(DateTimeDate.today()))

  fun deferUntilTomorrowInterval(): Pair<DateTimeDate, DateTimeDate> {
     return if (isIntervalNoSpecify()) {
      DateTimeDate.tomorrow() to DateTimeDate(INTERVAL_NO_SPECIFY_END)
    } else {
      // An end more than one day away is kept. Otherwise the end moves to two days from now, so an
      // end one day away becomes now plus two days.
      if (intervalEnd!!.daysCountToAbs(DateTimeDate()) > 1) DateTimeDate.tomorrow() to intervalEnd
      else DateTimeDate.tomorrow() to DateTimeDate(DateTime().plusDays(2))
    }
  }

  fun latestDayOfInterval(): DateTimeDate {
    // Returns the start when it falls after yesterday, otherwise a default-constructed
    // DateTimeDate.
    return if (intervalStart.isAfter(DateTimeDate.yesterday())) intervalStart else DateTimeDate()
  }
}

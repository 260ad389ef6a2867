/*
 * Records a scheduler's next instance before and after an update.
 */
package operation

import org.welvitra.diary.core.component.DateTimeDate

data class UpdatedSchedulerNextInstance(
    val scheduler: String,
    val previousNextInstance: DateTimeDate,
    val newNextInstance: DateTimeDate
)

/*
 * Records a Float mood level for a single DateTimeDate.
 */
package business.data.statistics

import org.welvitra.diary.core.component.DateTimeDate

data class MoodLevelOfDay(
        val moodLevel: Float,
        val date: DateTimeDate
)

/*
 * Pairs a valid Objective UI item with time spent and session count, both of which can be
 * reassigned.
 */
package business.data.statistics

import com.soywiz.klock.TimeSpan
import entity.Objective
import entity.support.UIItem

data class ObjectiveStatistics(
        val objective: UIItem.Valid<Objective>,
        var timeSpent: TimeSpan,
        var sessionsCount: Int
)

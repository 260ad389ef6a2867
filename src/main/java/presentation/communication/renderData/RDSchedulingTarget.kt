/*
 * Serializable render-data scheduling target, either a month or a week; the sealed hierarchy
 * limits it to these two cases.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDSchedulingTarget {
    @Serializable
    data class Month(val month: RDDateTimeMonth) : RDSchedulingTarget()

    @Serializable
    data class Week(val week: RDDateTimeWeek) : RDSchedulingTarget()
}

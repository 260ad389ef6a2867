/*
 * Serializable render model of a task reminder in two variants: one set by a date-time span before
 * the due time, the other by a time of day some days before.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDTaskReminder {
    abstract val id: String
    /**
     * Declared on the base so UI code can read the selection flag without matching on the variant.
     */
    abstract val uiSelected: Boolean

    @Serializable
    data class BeforeDueTime(override val id: String, val span: RDDateTimeSpan, override val uiSelected: Boolean) : RDTaskReminder()

    @Serializable
    data class ExactTime(override val id: String, val daysBefore: Int, val time: RDLocalTime, override val uiSelected: Boolean) : RDTaskReminder()
}

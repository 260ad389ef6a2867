package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The plan for one day: its UI structure and its calendar layout.
 */
@Serializable
data class RDDayPlan(
    /** The day this plan belongs to. */
    val date: RDDateTimeDate,
    val structure: RDUIDayStructure,
    val calendar: RDDayCalendar
)

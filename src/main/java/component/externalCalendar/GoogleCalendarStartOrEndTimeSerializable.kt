package component.externalCalendar

import kotlinx.serialization.Serializable

// Represents start or end time serializable
// Example
// start: {
//    "dateTime": "2025-06-30T12:00:00Z",
//    "date": null
// }
// end: {
//    "dateTime": "2025-06-30T13:00:00Z",
//    "date": null
// }
@Serializable
data class GoogleCalendarStartOrEndTimeSerializable (
    val date: String? = null,
    val dateTime: String? = null
) {
    /**
     * Runs on decoding too, so JSON lacking both fields throws IllegalArgumentException instead of
     * yielding an empty time.
     */
    init {
        // Ensure at least one of date or dateTime is provided
        require(date != null || dateTime != null)
    }
}

package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as plain text with empty content.
 */
@Serializable
internal data class OutlookBodySerializable(
    val contentType:String = "text",
    val content: String = ""
)

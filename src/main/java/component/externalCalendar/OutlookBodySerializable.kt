/*
 * Holds a body's content and content type, defaulting to empty "text" content.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookBodySerializable(
    val contentType:String = "text",
    val content: String = ""
)

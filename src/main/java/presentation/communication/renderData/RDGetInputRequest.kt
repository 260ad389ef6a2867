/*
 * Input prompt data: a title, plus an optional hint and default value.
 */
package presentation.communication.renderData

data class RDGetInputRequest(
    val title: String,
    val hint: String?,
    val defaultValue : String?
)

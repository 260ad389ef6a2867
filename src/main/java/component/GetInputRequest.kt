/*
 * Describes a text prompt: a title, an optional hint and default, and a callback that receives the
 * entered string.
 */
package component

data class GetInputRequest(
    val title: String,
    val hint: String?,
    val defaultValue: String?,
    val onResult: ((String) -> Unit)
)

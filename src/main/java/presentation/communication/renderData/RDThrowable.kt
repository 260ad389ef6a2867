/*
 * Serializable snapshot of a throwable that holds a name, a message and a stack-trace string.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDThrowable(val className_: String, val message: String, val stackTrace: String)

/*
 * Render-side three-level priority, as serializable singleton objects that RDPriorityKt converts
 * to and from core Priority.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDPriority {
    @Serializable
    object Low: RDPriority()
    @Serializable
    object Medium: RDPriority()
    @Serializable
    object High: RDPriority()
}

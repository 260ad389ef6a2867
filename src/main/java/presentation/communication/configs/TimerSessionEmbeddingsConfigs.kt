/*
 * Serializable config holding only the parent scheduled item's identifier; the class body is
 * empty.
 */
package presentation.communication.configs

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class TimerSessionEmbeddingsConfigs(val parentIdentifier: ScheduledItemIdentifierSerializable) {

}

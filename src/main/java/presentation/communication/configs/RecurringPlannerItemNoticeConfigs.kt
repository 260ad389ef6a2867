/*
 * Wraps a single serializable scheduled item identifier so it can be passed as kotlinx-serialized
 * configuration.
 */
package presentation.communication.configs

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class RecurringPlannerItemNoticeConfigs(
    val itemIdentifier: ScheduledItemIdentifierSerializable,
)

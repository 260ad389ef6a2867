/*
 * Serializable render-data tag saying whether an inbox item is text or a file.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDInboxItemType {
    @Serializable
    object Text: RDInboxItemType()
    @Serializable
    object File: RDInboxItemType()
}

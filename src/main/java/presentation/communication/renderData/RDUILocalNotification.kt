/*
 * Serializable render-data entity wrapping an item, titled LocalNotification unless another title
 * is given.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUILocalNotification(
    override val entity: RDItem,
    override val displayingTitle: String = "LocalNotification"
) : RDUIEntity()

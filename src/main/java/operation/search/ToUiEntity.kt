/*
 * Converts one entity to its UI form through toUI, and the result may be null.
 */
package operation.search

import entity.Entity
import entity.support.ui.UIEntity
import entity.support.ui.toUI

suspend fun IndexAllEntitiesUpToDate.toUiEntity(entity: Entity): UIEntity<*>? {
    return entity.toUI(repositories, true)
}

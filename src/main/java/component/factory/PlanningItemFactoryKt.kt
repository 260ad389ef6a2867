/*
 * Lets callers edit a planning item as PlanningItemData, with encryption following the
 * repositories' shouldEncrypt setting.
 */
package component.factory

import entity.PlanningItem
import entity.entityData.PlanningItemData
import org.welvitra.diary.core.data.Repositories

fun PlanningItem.update(repositories: Repositories, update: PlanningItemData.() -> Unit) =
        PlanningItemFactory.update(this, repositories.shouldEncrypt) { update(this as PlanningItemData) }

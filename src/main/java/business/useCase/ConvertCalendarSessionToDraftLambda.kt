package business.useCase

import entity.ScheduledItem
import entity.support.EntityData

/**
 * Binds the item now, so callers pass only the entity data.
 */
fun convertCalendarSessionToDraftLambda(item: ScheduledItem): (EntityData) -> Any = { d: EntityData ->
    convertSessionLambda(item, d)
}

package business.useCase

import entity.Entity
import entity.entityData.BodyItem
import entity.support.EntityData

/**
 * Pairs a reader of an entity's body lists with a transform that rewrites them in its data.
 */
internal class TableBodySlots(
    /** Returns the [BodyItem] lists of an entity as a lazy [Sequence]. */
    val bodies: (Entity) -> Sequence<List<BodyItem>>,
    /** Applies a transform to the [BodyItem] lists of entity data: `(data, transform) -> EntityData`. */
    val mapAll: (EntityData<*>, (List<BodyItem>) -> List<BodyItem>) -> EntityData<*>
)

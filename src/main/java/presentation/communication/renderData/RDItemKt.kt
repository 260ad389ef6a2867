/*
 * Converts items and entities to the serializable item reference and back, keeping the id
 * unchanged.
 */
package presentation.communication.renderData

import entity.Entity
import entity.support.Item

import org.welvitra.diary.core.extensionFunction.model

fun Item<*>.toRD(): RDItem {
    return RDItem(model = model.toRD(), id = id)
}

/**
 * Takes the model from the entity's model() extension, since an entity is not an Item.
 */
fun Entity.toRDItem(): RDItem {
    return RDItem(model = model().toRD(), id = id)
}

fun RDItem.toCore(): Item<*> {
    return Item(model.toCore(), id)
}

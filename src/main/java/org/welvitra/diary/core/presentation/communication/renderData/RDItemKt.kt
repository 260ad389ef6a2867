/*
 * Builds an RDItem from either an Item or an Entity, converting its model with toRD and keeping
 * its id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.extensionFunction.model

fun Item<*>.toRD(): RDItem {
    return RDItem(
            this.model.toRD(),
            this.id
    )
}

/**
 * An Entity gets its model from the imported model() extension rather than from a property.
 */
fun Entity.toRDItem(): RDItem {
    return RDItem(
            this.model().toRD(),
            this.id
    )
}

/*
 * Converts a UIOrderable into an RDUIOrderable, copying order unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.Entity
import org.welvitra.diary.appcore.entity.support.UIOrderable

/**
 * Throws ClassCastException if item is not an Entity.
 */
fun UIOrderable<*>.toRD(): RDUIOrderable {
    return RDUIOrderable(
        item = (item as Entity).toRD(),
        order = order
    )
}

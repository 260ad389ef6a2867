/*
 * Builds the RDEntity summary for an entity: id, model, display title and sub-type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.Comment
import entity.Entity
import entity.HasTitle
import org.welvitra.diary.core.extensionFunction.model

fun Entity.toRD(): RDEntity {
    // Comment is checked first, so it shows its text. A titled entity whose title is null, and any
    // other entity, gets "No title".
    return RDEntity(id, model().toRD(), title = when(this@toRD) {
        is Comment -> text
        is HasTitle -> title ?: "No title"
        else -> "No title"
    }, subType = getSubTypeInt())
}

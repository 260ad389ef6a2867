/*
 * Converts child entity ids to their render form and back, case by case, so an id handed out for
 * rendering can be turned back into an entity id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ChildEntityId
import org.welvitra.diary.core.component.DateTimeDate

fun ChildEntityId.toRD(): RDChildEntityId {
    return when(this) {
        is ChildEntityId.Id -> RDChildEntityId.Id(id = id)
        is ChildEntityId.OfDate -> RDChildEntityId.OfDate(parent = parent, date = date.toRD())
    }
}

/**
 * The date is rebuilt from the render date's day, month and year fields, so both directions must
 * keep those three fields in step.
 */
fun RDChildEntityId.toChildEntityId(): ChildEntityId {
    return when(this) {
        is RDChildEntityId.Id -> ChildEntityId.Id(id = id)
        is RDChildEntityId.OfDate -> ChildEntityId.OfDate(parent = parent, date = DateTimeDate(day = date.day, month = date.month, year = date.year))
    }
}

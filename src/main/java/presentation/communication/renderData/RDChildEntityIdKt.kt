/*
 * Converts ChildEntityId to render-data form and back, keeping the id and parent strings as they
 * are and carrying the date as RDDateTimeDate.
 */
@file:JvmName("RDChildEntityIdKt")

package presentation.communication.renderData

import entity.support.ChildEntityId
import org.welvitra.diary.core.component.DateTimeDate

fun ChildEntityId.toRD(): RDChildEntityId {
    return when (this) {
        is ChildEntityId.Id -> RDChildEntityId.Id(id)
        is ChildEntityId.OfDate -> RDChildEntityId.OfDate(parent, date.toRD())
    }
}

/**
 * The reverse direction rebuilds DateTimeDate from the render-data fields in day, month, year
 * order.
 */
fun RDChildEntityId.toChildEntityId(): ChildEntityId {
    return when (this) {
        is RDChildEntityId.Id -> ChildEntityId.Id(id)
        is RDChildEntityId.OfDate -> ChildEntityId.OfDate(parent, DateTimeDate(date.day, date.month, date.year))
    }
}

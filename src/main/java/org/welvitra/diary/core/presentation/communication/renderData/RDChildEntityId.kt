/*
 * Render-side child entity id: either a plain id string, or a parent id paired with a date.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDChildEntityId {
    data class Id(val id: String) : RDChildEntityId()
    data class OfDate(val parent: String, val date: RDDateTimeDate) : RDChildEntityId()
}

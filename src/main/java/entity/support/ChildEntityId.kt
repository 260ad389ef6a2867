/*
 * Identifies a child entity either by its own id or by parent and date.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

sealed class ChildEntityId {
    data class Id(val id: String): ChildEntityId()
    data class OfDate(val parent: String, val date: DateTimeDate): ChildEntityId()
}

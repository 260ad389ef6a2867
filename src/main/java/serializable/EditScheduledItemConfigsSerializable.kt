/*
 * Flattens an EditScheduledItemConfigs into one serializable record. An Int type tag says which
 * subtype it holds, and nullable fields carry only the parts that subtype needs. stringify writes
 * the record as JSON through getJSON. toEditScheduledItemConfigs rebuilds the subtype by matching
 * the tag against getIntValue and converting each nested field back.
 */
package serializable

import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.CalendarSessionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.NewItemInfo
import presentation.screen.editScheduledItem.EditScheduledItemConfigs
import value.ScheduledItemType

@Serializable
data class EditScheduledItemConfigsSerializable(
    val type: Int,
    val itemType: ScheduledItemTypeSerializable? = null,
    val identifier: ScheduledItemIdentifierSerializable? = null,
    val parent: ItemSerializable? = null,
    val newItemInfo: NewItemInfoSerializable? = null,
    val draft: CalendarSessionInfoSerializable? = null
) {
    fun stringify() = getJSON().stringify(serializer(), this)

    fun toEditScheduledItemConfigs(): EditScheduledItemConfigs {
        // Tags come from getIntValue, so type 1 selects ForParent; an unknown tag such as 3
        // reaches the else branch and throws IllegalArgumentException.
        return when (type) {
            getIntValue(EditScheduledItemConfigs.Existing::class) -> {
                // Existing needs only identifier, so a null identifier fails here through !!; the
                // other fields are ignored.
                EditScheduledItemConfigs.Existing(identifier!!.toScheduledItemIdentifier())
            }
            getIntValue(EditScheduledItemConfigs.New.ForParent::class) -> {
                // draft may be null, but a non-null draft whose converted value is not a
                // CalendarSessionInfo.Draft throws ClassCastException at the cast.
                EditScheduledItemConfigs.New.ForParent(
                    type = itemType!!.toScheduledItemType(),
                    parent = parent!!.toItem(),
                    newItemInfo = newItemInfo!!.toNewItemInfo(),
                    draft = draft?.toCalendarSessionInfo() as CalendarSessionInfo.Draft?
                )
            }
            // Quick takes no parent, so any stored parent value is ignored.
            getIntValue(EditScheduledItemConfigs.New.Quick::class) -> {
                EditScheduledItemConfigs.New.Quick(
                    type = itemType!!.toScheduledItemType(),
                    newItemInfo = newItemInfo!!.toNewItemInfo(),
                    draft = draft?.toCalendarSessionInfo() as CalendarSessionInfo.Draft?
                )
            }
            else -> throw IllegalArgumentException("EditScheduledItemConfigsSerializable toEditScheduledDateItemConfigs with type ${this.type}")
        }
    }
}

/*
 * Stores edit-calendar-session configs as one flat serializable record and rebuilds them.
 * toSerializable picks the type code and fills only that subtype's fields, stringify writes JSON,
 * and toEditCalendarSessionConfigs reads the code back to choose the subtype.
 */
package serializable

import entity.support.ScheduledDateItemIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.editScheduledDateItem.EditCalendarSessionConfigs

/**
 * Flat form of every configs subtype: type selects the subtype (0 Existing, 1 Quick, 2 Duplicate,
 * 3 WithBase, 4 ForParent), and only the fields that subtype uses are non-null.
 */
@Serializable
data class EditCalendarSessionConfigsSerializable(
    val type: Int,
    val identifier: ScheduledDateItemIdentifierSerializable? = null,
    val parent: ItemSerializable? = null,
    val newItemInfo: NewItemInfoSerializable? = null
) {
    fun stringify() = getJSON().stringify(serializer(), this)

    /**
     * A field the type needs but that is null throws NullPointerException through `!!`; a code
     * outside 0 to 4 throws IllegalArgumentException.
     */
    fun toEditCalendarSessionConfigs(): EditCalendarSessionConfigs = when (type) {
        0 -> EditCalendarSessionConfigs.Existing(identifier!!.toScheduledDateItemIdentifier())
        1 -> EditCalendarSessionConfigs.New.Quick(newItemInfo!!.toNewItemInfo())
        // For Duplicate, identifier holds the session being copied, not the new one.
        2 -> EditCalendarSessionConfigs.New.Duplicate(identifier!!.toScheduledDateItemIdentifier(), newItemInfo!!.toNewItemInfo())
        // A stored identifier that is not a Base throws ClassCastException here.
        3 -> EditCalendarSessionConfigs.New.WithBase(identifier!!.toScheduledDateItemIdentifier() as ScheduledDateItemIdentifier.Base, newItemInfo!!.toNewItemInfo())
        4 -> EditCalendarSessionConfigs.New.ForParent(parent!!.toItem(), newItemInfo!!.toNewItemInfo())
        else -> throw IllegalArgumentException("EditCalendarSessionConfigsSerializable toEditCalendarSessionConfigs with type $type")
    }
}

/**
 * Duplicate's from and WithBase's base both go into identifier, so only the type code tells them
 * apart.
 */
fun EditCalendarSessionConfigs.toSerializable(): EditCalendarSessionConfigsSerializable = when (this) {
    is EditCalendarSessionConfigs.Existing -> EditCalendarSessionConfigsSerializable(0, identifier = identifier.toSerializable())
    is EditCalendarSessionConfigs.New.Quick -> EditCalendarSessionConfigsSerializable(1, newItemInfo = newItemInfo.toSerializable())
    is EditCalendarSessionConfigs.New.Duplicate -> EditCalendarSessionConfigsSerializable(2, identifier = from.toSerializable(), newItemInfo = newItemInfo.toSerializable())
    is EditCalendarSessionConfigs.New.WithBase -> EditCalendarSessionConfigsSerializable(3, identifier = base.toSerializable(), newItemInfo = newItemInfo.toSerializable())
    is EditCalendarSessionConfigs.New.ForParent -> EditCalendarSessionConfigsSerializable(4, parent = parent.toSerializable(), newItemInfo = newItemInfo.toSerializable())
}

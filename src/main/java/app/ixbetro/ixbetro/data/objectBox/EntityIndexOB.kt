/*
 * Stores an index record for one entity as a flat ObjectBox row, with text, flags and dates as
 * plain columns. Reading it back goes through toStoringData, which builds an
 * EntityIndexStoringData: it fills defaults for some absent columns, turns stored millisecond
 * values into date objects and splits the sticker string into a list.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.EntityIndexStoringData

import entity.EntityIndex
import entity.EntityOB
import entity.getMetaData

import io.objectbox.annotation.Id

import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * With ObjectBox, a longId of 0 marks an object that has no row yet, and the store assigns the id
 * when the object is first put. The two NoTz defaults are worked out once, when the object is
 * built, from whatever dateCreated and dateLastChanged are passed in; changing those values later
 * does not change them.
 */
data class EntityIndexOB(
        @Id override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0L,

        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),

        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",

        val mood: Int? = null,
        val feels: String? = null,
        val archived: Boolean? = false,
        val organizers: String? = null,
        val entityId_: String? = null,
        val entityModel: String? = null,
        val subType: Int? = null,
        val state: Int? = null,
        val timelineRecord: String? = null,
        val parent: String? = null,
        val allText: String? = null,
        val createdOn: Long? = null,
        val editedOn: Long? = null,
        val dateOnTimeline: Long? = null,
        val dateOnPlanner: Long? = null,
        val dateStarted: Long? = null,
        val dateEnded: Long? = null,
        val block: String? = null,
        val stickers: String? = null,
        val color: String? = null,
        val priority: Int? = null,
        val order: Double? = null,
        val size: Double? = null,
        val subType2: String? = null
) : EntityOB<EntityIndex> {

    // Only entityId_, entityModel and allText get defaults when null: "empty", "", and "" again.
    // Every other nullable column stays null. The date conversions run only on values that are
    // present.
    override fun toStoringData(): EntityIndexStoringData {
        // Stickers are kept as one string and split on "|", so "a|b" gives a list of two elements;
        // a null string gives a null list.
        return EntityIndexStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                moodAndFeels = getMoodAndFeels(mood, feels),
                archived = archived,
                organizers = organizers,
                entityId_ = entityId_ ?: "empty",
                entityModel = entityModel ?: "",
                subType = subType,
                state = state,
                timelineRecord = timelineRecord,
                parent = parent,
                allText = allText ?: "",
                createdOn = createdOn?.toDateTimeFromNoTzMillis(),
                editedOn = editedOn?.toDateTimeFromNoTzMillis(),
                dateOnTimeline = dateOnTimeline?.toDateTimeDateNoTz(),
                dateOnPlanner = dateOnPlanner?.toDateTimeDateNoTz(),
                dateStarted = dateStarted?.toDateTimeDateNoTz(),
                dateEnded = dateEnded?.toDateTimeDateNoTz(),
                block = block,
                stickers = stickers?.splitToMutableElements("|"),
                color = color,
                priority = priority,
                order = order,
                size = size,
                subType2 = subType2
        )
    }
}

package entity

import com.soywiz.klock.DateTime

import entity.support.Item
import entity.support.Priority

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Index record for another entity: entityModel and entityId identify that entity, while id belongs
 * to the index itself.
 */
data class EntityIndex(
        override val id: String,
        override val metaData: EntityMetaData,
        override val organizers: List<Item<Organizer>>,
        override val moodAndFeels: MoodAndFeels?,

        val archived: Boolean,
        val entityId: String,
        val entityModel: EntityModel<Entity>,
        val subType: Int?,
        val subType2: String?,

        val state: Int?,
        val timelineRecord: String?,
        val parents: List<String>,

        val title: String?,
        val allText: String,

        val createdOn: DateTime,
        val editedOn: DateTime,

        val dateOnTimeline: DateTimeDate?,
        val dateOnPlanner: DateTimeDate?,
        val dateStarted: DateTimeDate?,
        val dateEnded: DateTimeDate?,

        val block: String?,
        val stickers: List<String>,
        val color: Color?,
        val priority: Priority?,
        val order: Double?,
        val size: Double?
) : Entity, Organizable, HasMood {

    companion object {
        /**
         * toUnderlyingEntityUIItem keeps only the text before the occurrence of this separator
         * that the normalized title follows, so a stored title "A - B - a - b note" shows as
         * "A - B".
         */
        const val TITLE_TYPE_SEPARATOR: String = " - "
    }
}

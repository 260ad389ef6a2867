package serializable

import entity.support.note.PropertyType

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Only an int code is persisted, so each PropertyType class's intValue has to stay fixed for
 * stored data to decode to the same type.
 */
@Serializable
data class PropertyTypeSerializable(val type: Int){
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * The first branch whose intValue equals type wins, so two classes sharing a code would make
     * the later one unreachable. A PropertyType with no branch here cannot be read back, and an
     * unknown code throws with that code in the message.
     */
    fun toPropertyType(): PropertyType {
        return when (type) {
            PropertyType.Text::class.intValue -> PropertyType.Text
            PropertyType.RichText::class.intValue -> PropertyType.RichText
            PropertyType.Quantity::class.intValue -> PropertyType.Quantity
            PropertyType.Selection::class.intValue -> PropertyType.Selection
            PropertyType.Checkbox::class.intValue -> PropertyType.Checkbox
            PropertyType.Checklist::class.intValue -> PropertyType.Checklist
            PropertyType.Medias::class.intValue -> PropertyType.Medias
            PropertyType.Date::class.intValue -> PropertyType.Date
            PropertyType.LocalTime::class.intValue -> PropertyType.LocalTime
            PropertyType.DateTime::class.intValue -> PropertyType.DateTime
            PropertyType.Duration::class.intValue -> PropertyType.Duration
            PropertyType.CompletableState::class.intValue -> PropertyType.CompletableState
            PropertyType.Rating::class.intValue -> PropertyType.Rating
            PropertyType.Organizers::class.intValue -> PropertyType.Organizers
            PropertyType.Mentions::class.intValue -> PropertyType.Mentions
            PropertyType.Relation::class.intValue -> PropertyType.Relation
            PropertyType.CreatedAt::class.intValue -> PropertyType.CreatedAt
            PropertyType.ArchivedAt::class.intValue -> PropertyType.ArchivedAt
            PropertyType.URLs::class.intValue -> PropertyType.URLs
            PropertyType.Tasks::class.intValue -> PropertyType.Tasks
            PropertyType.Goals::class.intValue -> PropertyType.Goals
            PropertyType.Projects::class.intValue -> PropertyType.Projects
            PropertyType.Activities::class.intValue -> PropertyType.Activities
            PropertyType.Areas::class.intValue -> PropertyType.Areas
            PropertyType.People::class.intValue -> PropertyType.People
            PropertyType.Tags::class.intValue -> PropertyType.Tags
            PropertyType.Places::class.intValue -> PropertyType.Places
            PropertyType.Month::class.intValue -> PropertyType.Month
            PropertyType.Year::class.intValue -> PropertyType.Year
            PropertyType.Attachments::class.intValue -> PropertyType.Attachments
            else -> throw IllegalArgumentException("PropertyTypeSerializable toPropertyType with type $type")
        }
    }
}

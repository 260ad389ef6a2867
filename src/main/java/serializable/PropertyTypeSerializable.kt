/*
 * Encodes each PropertyType variant as a fixed integer and back, so property types can be stored
 * as JSON. The KClass.intValue table at the end holds the numbers. toSerializable and
 * PropertyType.intValue read that table for a value's class, and toPropertyType matches a stored
 * number against the same table to pick the variant. A new variant has to be added to the table
 * and to both when blocks in step. Otherwise toSerializable will not compile, and decoding its
 * number throws.
 */
package serializable

import entity.support.note.PropertyType

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * Carries only the numeric code, so a decoded value can be only one of the variants listed in
 * toPropertyType.
 */
@Serializable
data class PropertyTypeSerializable(val type: Int){
    /**
     * The generated serializer writes the single type field, and the project's JSON component
     * produces the text.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Branches are checked top to bottom, and each one evaluates a class's intValue by running the
     * table again. A code of 7 fails the first seven comparisons (0 to 6) and returns
     * PropertyType.Date. Because the table gives every class a distinct number, branch order does
     * not change the result. A code outside 0 to 29 throws IllegalArgumentException, and the
     * message names the code.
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

/**
 * The when has no else, so the compiler requires one branch per PropertyType subtype and rejects
 * an unlisted variant. Each branch stores the same number as this.intValue, for example 12 for
 * Rating. toPropertyType maps that number back to Rating.
 */
fun PropertyType.toSerializable(): PropertyTypeSerializable {
    return when (this) {
        is PropertyType.Text -> PropertyTypeSerializable(PropertyType.Text::class.intValue)
        is PropertyType.RichText -> PropertyTypeSerializable(PropertyType.RichText::class.intValue)
        is PropertyType.Quantity -> PropertyTypeSerializable(PropertyType.Quantity::class.intValue)
        is PropertyType.Selection -> PropertyTypeSerializable(PropertyType.Selection::class.intValue)
        is PropertyType.Checkbox -> PropertyTypeSerializable(PropertyType.Checkbox::class.intValue)
        is PropertyType.Checklist -> PropertyTypeSerializable(PropertyType.Checklist::class.intValue)
        is PropertyType.Medias -> PropertyTypeSerializable(PropertyType.Medias::class.intValue)
        is PropertyType.Date  -> PropertyTypeSerializable(PropertyType.Date::class.intValue)
        is PropertyType.LocalTime -> PropertyTypeSerializable(PropertyType.LocalTime::class.intValue)
        is PropertyType.DateTime -> PropertyTypeSerializable(PropertyType.DateTime::class.intValue)
        is PropertyType.Duration -> PropertyTypeSerializable(PropertyType.Duration::class.intValue)
        is PropertyType.CompletableState -> PropertyTypeSerializable(PropertyType.CompletableState::class.intValue)
        is PropertyType.Rating -> PropertyTypeSerializable(PropertyType.Rating::class.intValue)
        is PropertyType.Organizers -> PropertyTypeSerializable(PropertyType.Organizers::class.intValue)
        is PropertyType.Mentions -> PropertyTypeSerializable(PropertyType.Mentions::class.intValue)
        is PropertyType.Relation -> PropertyTypeSerializable(PropertyType.Relation::class.intValue)
        is PropertyType.CreatedAt -> PropertyTypeSerializable(PropertyType.CreatedAt::class.intValue)
        is PropertyType.ArchivedAt -> PropertyTypeSerializable(PropertyType.ArchivedAt::class.intValue)
        is PropertyType.URLs -> PropertyTypeSerializable(PropertyType.URLs::class.intValue)
        is PropertyType.Tasks -> PropertyTypeSerializable(PropertyType.Tasks::class.intValue)
        is PropertyType.Goals -> PropertyTypeSerializable(PropertyType.Goals::class.intValue)
        is PropertyType.Projects -> PropertyTypeSerializable(PropertyType.Projects::class.intValue)
        is PropertyType.Activities -> PropertyTypeSerializable(PropertyType.Activities::class.intValue)
        is PropertyType.Areas -> PropertyTypeSerializable(PropertyType.Areas::class.intValue)
        is PropertyType.People -> PropertyTypeSerializable(PropertyType.People::class.intValue)
        is PropertyType.Tags -> PropertyTypeSerializable(PropertyType.Tags::class.intValue)
        is PropertyType.Places -> PropertyTypeSerializable(PropertyType.Places::class.intValue)
        is PropertyType.Month -> PropertyTypeSerializable(PropertyType.Month::class.intValue)
        is PropertyType.Year -> PropertyTypeSerializable(PropertyType.Year::class.intValue)
        is PropertyType.Attachments -> PropertyTypeSerializable(PropertyType.Attachments::class.intValue)
    }
}

/**
 * Reads the code from the runtime class of the instance, so it equals the number toSerializable
 * stores for the same value.
 */
val PropertyType.intValue: Int
    get() = this::class.intValue

// Stable numeric id of each property type, used for serialization
val <T : PropertyType> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are what gets persisted. If one is changed or reused, stored data decodes
        // to a different type or throws. A new variant needs a number that is not yet in use.
        PropertyType.Text::class -> 0
        PropertyType.RichText::class -> 1
        PropertyType.Quantity::class -> 2
        PropertyType.Selection::class -> 3
        PropertyType.Checkbox::class -> 4
        PropertyType.Checklist::class -> 5
        PropertyType.Medias::class -> 6
        PropertyType.Date::class -> 7
        PropertyType.LocalTime::class -> 8
        PropertyType.DateTime::class -> 9
        PropertyType.Duration::class -> 10
        PropertyType.CompletableState::class -> 11
        PropertyType.Rating::class -> 12
        PropertyType.Organizers::class -> 13
        PropertyType.Mentions::class -> 14
        PropertyType.Relation::class -> 15
        PropertyType.CreatedAt::class -> 16
        PropertyType.ArchivedAt::class -> 17
        PropertyType.URLs::class -> 18
        PropertyType.Tasks::class -> 19
        PropertyType.Goals::class -> 20
        PropertyType.Projects::class -> 21
        PropertyType.Activities::class -> 22
        PropertyType.Areas::class -> 23
        PropertyType.People::class -> 24
        PropertyType.Tags::class -> 25
        PropertyType.Places::class -> 26
        PropertyType.Month::class -> 27
        PropertyType.Year::class -> 28
        // Any KClass of a PropertyType subtype that is not listed here makes the getter throw.
        // That includes intValue called on an instance of such a subtype.
        PropertyType.Attachments::class -> 29
        else -> throw IllegalArgumentException()
    }

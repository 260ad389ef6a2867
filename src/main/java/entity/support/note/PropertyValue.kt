/*
 * Models a note property's value as a closed family of data classes, each pairing a property id
 * with one kind of payload: string id lists, ready-made items, rich content, dates and times,
 * numbers or flags. The extension members below inspect that payload by kind. The type property
 * maps each subclass to its PropertyType, and forDuplication rebuilds values that need repository
 * work when copied to another entity. The mentionedEntities and medias properties gather the
 * entity references and media strings a value holds.
 */
package entity.support.note

import com.soywiz.klock.TimeSpan

import entity.Entity
import entity.HasId
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

import value.Attachment
import entity.support.allMedias
import entity.support.duplicateForNewEntity
import entity.support.mentionedEntities
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import value.entityOrNull

/**
 * VALUE is covariant, so a PropertyValue<List<String>> can stand in wherever PropertyValue<*> is
 * expected. Each subclass overrides both id and value, so data class equality, hashCode and copy
 * cover the payload, while the base constructor gets the same values.
 */
sealed class PropertyValue<out VALUE: Any> constructor(override val id: String, open val value: VALUE): HasId {

    data class Organizers(override val id: String, override val value: List<Item<Organizer>>):
        PropertyValue<List<Item<Organizer>>>(id, value)

    /**
     * People, Tags, Projects, Places, Goals, Areas, Tasks and Activities store plain strings. The
     * mentionedEntities property turns each string into an Item with the matching model; for
     * example, Tags(id, listOf("a")) gives one item built from "a" with LabelModel.
     */
    data class People(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Tags(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Projects(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Places(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Goals(override val id:String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Areas(override val id:String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Tasks(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Activities(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    /**
     * Mentions and Organizers already hold items, so mentionedEntities returns their lists
     * unchanged before deduplicating.
     */
    data class Mentions(override val id: String, override val value: List<Item<Entity>>): PropertyValue<List<Item<Entity>>>(id, value)

    data class Attachments(override val id: String, override val value: List<Attachment>):
        PropertyValue<List<Attachment>>(id, value)

    data class Checklist(override val id: String, override val value: List<String>):
        PropertyValue<List<String>>(id, value)

    data class URLs(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Rating(override val id: String, override val value: value.Rating):
        PropertyValue<value.Rating>(id, value)

    data class RichText(override val id: String, override val value: RichContent): PropertyValue<RichContent>(id, value)

    /**
     * These strings are returned as stored by medias, and as JIFileModel items by
     * mentionedEntities.
     */
    data class Medias(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Date(override val id: String, override val value: DateTimeDate): PropertyValue<DateTimeDate>(id, value)

    data class Month(override val id: String, override val value: DateTimeMonth): PropertyValue<DateTimeMonth>(id, value)

    /**
     * A bare Int with no range check here.
     */
    data class Year(override val id: String, override val value: Int): PropertyValue<Int>(id, value)

    data class DateTime(override val id: String, override val value: com.soywiz.klock.DateTime): PropertyValue<com.soywiz.klock.DateTime>(id, value)

    data class LocalTime(override val id: String, override val value: support.LocalTime):
        PropertyValue<support.LocalTime>(id, value)

    data class Duration(override val id: String, override val value: TimeSpan):
        PropertyValue<TimeSpan>(id, value)

    data class Quantity(override val id: String, override val value: Double): PropertyValue<Double>(id, value)

    data class Checkbox(override val id: String, override val value: Boolean): PropertyValue<Boolean>(id, value)

    data class CompletableState(override val id: String, override val value: CompletableItemState):
        PropertyValue<CompletableItemState>(id, value)

    data class Selection(override val id: String, override val value: String):
        PropertyValue<String>(id, value)

    /**
     * Relation has no value parameter of its own: otherCollection is passed up as the base value,
     * so value and otherCollection return the same string.
     */
    data class Relation(override val id: String, val otherCollection: String): PropertyValue<String>(id, otherCollection)

    data class Text(override val id: String, override val value: String): PropertyValue<String>(id, value)
}

val PropertyValue<*>.type: PropertyType
	get() {
		// This when is an expression over a sealed type with no else branch, so adding a subclass
		// without a case here fails to compile rather than falling through.
		return when (this) {
			is PropertyValue.Text -> PropertyType.Text
			is PropertyValue.RichText -> PropertyType.RichText
			is PropertyValue.Quantity -> PropertyType.Quantity
			is PropertyValue.Selection -> PropertyType.Selection
			is PropertyValue.Checkbox -> PropertyType.Checkbox
			is PropertyValue.Checklist -> PropertyType.Checklist
			is PropertyValue.Medias -> PropertyType.Medias
			is PropertyValue.Attachments -> PropertyType.Attachments
			is PropertyValue.Date -> PropertyType.Date
			is PropertyValue.LocalTime -> PropertyType.LocalTime
			is PropertyValue.DateTime -> PropertyType.DateTime
			is PropertyValue.Duration -> PropertyType.Duration
			is PropertyValue.CompletableState -> PropertyType.CompletableState
			is PropertyValue.Rating -> PropertyType.Rating
			is PropertyValue.Organizers -> PropertyType.Organizers
			is PropertyValue.Mentions -> PropertyType.Mentions
			is PropertyValue.Relation -> PropertyType.Relation
			is PropertyValue.Activities -> PropertyType.Activities
			is PropertyValue.Areas -> PropertyType.Areas
			is PropertyValue.Goals -> PropertyType.Goals
			is PropertyValue.People -> PropertyType.People
			is PropertyValue.Places -> PropertyType.Places
			is PropertyValue.Projects -> PropertyType.Projects
			is PropertyValue.Tags -> PropertyType.Tags
			is PropertyValue.Tasks -> PropertyType.Tasks
			is PropertyValue.URLs -> PropertyType.URLs

			is PropertyValue.Month -> PropertyType.Month
			is PropertyValue.Year -> PropertyType.Year
		}
	}

/**
 * Only RichText is rebuilt: it keeps its id, and its content is replaced by duplicateForNewEntity
 * for newEntity. Every other kind returns this same instance, so the duplicate shares its payload
 * with the source. The function is suspend because that content duplication works through
 * repositories.
 */
suspend fun PropertyValue<*>.forDuplication(newEntity: Item<out Entity>, repositories: Repositories): PropertyValue<*> {
	return when (this) {
		is PropertyValue.RichText -> PropertyValue.RichText(id, value.duplicateForNewEntity(newEntity, repositories))
		else -> this
	}
}

/**
 * Attachments whose entityOrNull is null are dropped by mapNotNull, and kinds not listed give an
 * empty list. The distinct call applies to whichever branch ran, so entries comparing equal, such
 * as two items built from the same string, appear once.
 */
val PropertyValue<*>.mentionedEntities: List<Item<Entity>>
	get() = when (this) {
		is PropertyValue.RichText -> value.mentionedEntities
		is PropertyValue.Attachments -> value.mapNotNull { it.entityOrNull }
		is PropertyValue.Medias -> value.map { it.toItem(JIFileModel) }
		is PropertyValue.Tags -> value.map { it.toItem(LabelModel) }
		is PropertyValue.Tasks -> value.map { it.toItem(TaskModel) }
		is PropertyValue.Goals -> value.map { it.toItem(GoalModel) }
		is PropertyValue.Projects -> value.map { it.toItem(ProjectModel) }
		is PropertyValue.Organizers -> value
		is PropertyValue.Activities -> value.map { it.toItem(ActivityModel) }
		is PropertyValue.Areas -> value.map { it.toItem(AreaModel) }
		is PropertyValue.People -> value.map { it.toItem(PersonModel) }
		is PropertyValue.Places -> value.map { it.toItem(PlaceModel) }
		is PropertyValue.Mentions -> value
		else -> listOf()
	}.distinct()

/**
 * RichText reports the media found in its content through allMedias, and Medias returns its list
 * as stored. Unlike mentionedEntities, no distinct is applied, so repeats stay. All other kinds
 * give an empty list.
 */
val PropertyValue<*>.medias: List<String>
	get() = when (this) {
		is PropertyValue.RichText -> value.allMedias
		is PropertyValue.Medias -> value
		else -> emptyList()
	}

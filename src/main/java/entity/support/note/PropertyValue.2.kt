package entity.support.note

import entity.Entity
import entity.support.Item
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

val PropertyValue<*>.type: PropertyType
	get() {
		// This has no else branch, so it compiles only while every PropertyValue subtype is
		// listed. A new subtype must be mapped here.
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
 * Only RichText is rebuilt for the new entity and keeps the same id. Every other value is returned
 * as this same instance.
 */
suspend fun PropertyValue<*>.forDuplication(newEntity: Item<out Entity>, repositories: Repositories): PropertyValue<*> {
	return when (this) {
		is PropertyValue.RichText -> PropertyValue.RichText(id, value.duplicateForNewEntity(newEntity, repositories))
		else -> this
	}
}

/**
 * Entries from every branch are deduplicated, so the same tag listed twice yields one item.
 * Attachments with no entity are dropped, Organizers and Mentions are already items, and all other
 * types yield an empty list.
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
 * Only RichText and Medias carry media. Unlike mentionedEntities, this result is not deduplicated.
 */
val PropertyValue<*>.medias: List<String>
	get() = when (this) {
		is PropertyValue.RichText -> value.allMedias
		is PropertyValue.Medias -> value
		else -> emptyList()
	}

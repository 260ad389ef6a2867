/*
 * Carries everything a screen needs to start creating a new item: type codes, attached organizers,
 * text, media, scheduling, tracking and completion settings. Every field has a default, so callers
 * set only what they know, usually through the companion's factories for common entry points such
 * as shared text, a photo-first start, a planner slot or an objective. The derived properties
 * below split the single organizers list into ids or typed items by model. Each getter recomputes
 * on every read, so it always reflects the current organizers list.
 */
package org.welvitra.diary.core.data

import com.soywiz.klock.DateTime
import component.schedule.RepeatSchedule
import entity.CompletableItem
import entity.Descriptor
import entity.Entity
import entity.Journey
import entity.Objective
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.TaskStage
import entity.support.toItem
import entity.support.dateScheduler.SchedulingDate
import entity.support.mood.Mood
import entity.support.tracker.TrackingField
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.ObjectiveModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.extensionFunction.distinctById
import utils.concatLists
import utils.getPlace
import value.CompletionAction
import value.FolderPath
import value.SchedulingSpan

/**
 * Immutable value type; a variant is made with copy, and equality covers every field, including
 * otherParams and the lists.
 */
data class NewItemInfo(
        val typeIntValue: Int? = null,
        val subtypeIntValue: Int? = null,
        val parentEntity: Item<out Entity>? = null,
        val forItem: Item<out Entity>? = null,
        val organizers: List<Item<out Organizer>> = emptyList(),
        val addOrganizerNested: Boolean = false,
        val files: List<DeviceFileInfo> = emptyList(),
        val medias: List<String> = emptyList(),
        val jiFiles: List<String> = emptyList(),
        val text: String = "",
        val textRich: RichContent? = null,
        val title: String = "",
        val startByTakingPhoto: Boolean = false,
        val dateCreated: DateTime? = null,
        val dateStart: SchedulingDate? = null,
        val dueDate: DateTimeDate? = null,
        val timeOfDay: TimeOfDay? = null,
        val reminders: List<TaskReminder> = emptyList(),
        val repeat: RepeatSchedule? = null,
        val priority: Priority? = null,
        val mood: Mood? = null,
        val feels: List<String> = emptyList(),
        val template: String? = null,
        val otherParams: Map<String, Any> = emptyMap(),
        val json: String? = null,
        val order: Double? = null,
        val backlog: Boolean = false,
        val theme: String? = null,
        val color: Color? = null,
        val taskStage: TaskStage? = null,
        val favorite: Boolean = false,
        val completableItems: List<CompletableItem> = emptyList(),
        val trackingFields: List<TrackingField<*>> = emptyList(),
        val parentNode: String? = null,
        val subtasks: List<ScheduledItemSubtask> = emptyList(),
        val folder: FolderPath? = null,
        val schedulingSpan: SchedulingSpan? = null,
        val actions: List<CompletionAction>? = null,
        val unit: String? = null,
        val slotCount: Int? = null
) {
    companion object {
        // First line becomes the title, the rest of the text becomes the body
        fun titleAndTextFromSharingText(sharingText: String): Pair<String, String> {
            // The limit of 2 keeps every later newline inside the body, and blank pieces are
            // dropped before choosing. So "\nBody" yields only ["Body"], which then becomes the
            // title with an empty body.
            val temp = sharingText.split("\n", limit = 2).map { it.trim() }.filter { it.isNotBlank() }

            return when (temp.size) {
                // Reached when the shared text is empty or only whitespace.
                0 -> "" to ""
                1 -> temp[0] to ""
                else -> temp[0] to temp[1]
            }
        }

        /**
         * Null title or text becomes an empty string, matching the non-null defaults of those
         * fields.
         */
        fun simple(title: String?, text: String?, organizers: List<Item<out Organizer>>, photos: List<DeviceFileInfo>) = NewItemInfo(
                title = title ?: "",
                text = text ?: "",
                organizers = organizers,
                files = photos
        )

        /**
         * A null item gives an empty organizers list rather than a list holding null.
         */
        fun withDetailItem(item: Item<out Organizer>?) = NewItemInfo(organizers = listOfNotNull(item))

        fun startByTakingPhoto(item: Item<out Organizer>?) = NewItemInfo(startByTakingPhoto = true, organizers = listOfNotNull(item))

        /**
         * Copies every organizer of an existing entity except those whose model is PlaceModel, so
         * the new item does not inherit the place.
         */
        fun from(entity: Entity) = NewItemInfo(organizers = entity.allOrganizers.filter { it.model != PlaceModel})

        fun empty() = NewItemInfo()

        fun withDeviceMedias(medias: List<DeviceFileInfo>) = NewItemInfo(files = medias)

        fun addPlannerItem(startingDate: SchedulingDate?, timeOfDay: TimeOfDay?) = NewItemInfo(dateStart = startingDate, timeOfDay = timeOfDay)

        /**
         * The objective is both the parent and an organizer, and addOrganizerNested is set for it.
         */
        fun forObjective(objective: Item<out Objective>) = NewItemInfo(
                parentEntity = objective,
                organizers = listOf(objective),
                addOrganizerNested = true
        )
    }

    val allSubtasks: List<ScheduledItemSubtask>
        get() {
            // Each completable item is wrapped as a subtask, with null as the second argument.
            val temp = completableItems.map { ScheduledItemSubtask.CompletableItem(it, null) }
            // Explicit subtasks come first, and duplicates by id are removed, so an id present in
            // both lists yields one entry.
            return (subtasks + temp).distinctById()
        }

    // Rebuilds typed items in a fixed order: labels, then people, then at most one place.
    val descriptors: List<Item<Descriptor>>
        get() = concatLists(
                tags.map { it.toItem(LabelModel) },
                people.map { it.toItem(PersonModel) },
                listOfNotNull(place?.let {it.toItem(PlaceModel)})
        )

    // Projects come before activities in the result.
    val journeys: List<Item<Journey>>
        get() = projects.map {it.toItem(ProjectModel)} + activities.map {it.toItem(ActivityModel)}

    val place: String?
        get() = getPlace(organizers)

    // Matching is by model type, and only the ids are kept, so the model must be reattached when
    // an Item is needed again.
    val projects: List<String>
        get() = organizers.filter { it.model is ProjectModel }.map { it.id }

    val activities: List<String>
        get() = organizers.filter { it.model is ActivityModel }.map { it.id }

    val areas: List<String>
        get() = organizers.filter { it.model is AreaModel }.map { it.id }

    val tags: List<String>
        get() = organizers.filter { it.model is LabelModel }.map { it.id }

    val people: List<String>
        get() = organizers.filter { it.model is PersonModel }.map { it.id }

    // The cast relies on the filter above: only organizers whose model is ObjectiveModel are
    // recast as Item<Objective>.
    val objectives: List<Item<Objective>>
        get() = organizers.filter { it.model is ObjectiveModel }.map { it as Item<Objective> }
}

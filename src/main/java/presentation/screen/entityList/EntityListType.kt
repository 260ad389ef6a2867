package presentation.screen.entityList

import business.data.search.OrganizerFilter
import component.architecture.TimelineScope
import entity.Entity
import entity.Objective
import entity.support.GoalStateType
import entity.support.Item
import entity.support.TaskStageType
import entity.support.objective.ObjectiveType
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.DateRange
import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NodeFilter
import ui.ObjectiveSort
import ui.TaskStageFilterOption
import utils.NonEmptyList
import value.FolderPath
import value.FolderType

/**
 * Each case can override detailed and initialLimit. Reads always go through the override, so
 * defaults here apply only to cases that pass nothing up.
 */
sealed class EntityListType(open val detailed: Boolean = false, open val initialLimit: Int? = null) {

    sealed class SingleModel(
        override val detailed: Boolean = false,
        override val initialLimit: Int? = null
    ) : EntityListType(
        detailed,
        initialLimit
    ) {
        /**
         * Being an object, it has a single instance and carries no state.
         */
        object WriteLater : SingleModel()

        data class Mention(val content: Item<Entity>) : SingleModel()

        data class Template(
            val filter: OrganizerFilter?
        ) : SingleModel()

        data class DayBlockInfo(val includeArchived: Boolean) : SingleModel()

        data class DayThemeInfo(val includeArchived: Boolean) : SingleModel()

        sealed class ScheduledItem : SingleModel() {
            data class FromBacklog(val block: String) : ScheduledItem()
            data class History(val block: String?, val parent: Item<Objective>?) : ScheduledItem()
            data class OfBlock(val block: String) : ScheduledItem()
        }

        data class Folder(
            val type: FolderType,
            val parent: FolderPath?,
        ) : SingleModel()

        data class Tracker(
            val filter: OrganizerFilter?,
            val archiveFilter: ArchiveFilter,
        ) : SingleModel()
        data class InboxItem(
            val organizerFilter: OrganizerFilter?,
            val archiveFilter: ArchiveFilter,
        ) : SingleModel()

        data class Note (
            val filter: OrganizerFilter?,
            val type: NoteType?,
            val includeArchived: Boolean
        ) : SingleModel()

        data class Habit (
            val filter: OrganizerFilter?,
            val onGoingOnly: Boolean,
            val includeArchived: Boolean
        ) : SingleModel()

        /**
         * A NonEmptyList cannot be empty, so null is the only way to leave a criterion unset.
         */
        data class Goal (
            val filter: OrganizerFilter?,
            val uiStateOption: NonEmptyList<GoalStateFilterOption>?,
            val stateTypes: NonEmptyList<GoalStateType>?,
            val type: NonEmptyList<ObjectiveType>?,
            val dueDateRange: DateRange?
        ) : SingleModel()

        data class Snapshot(
            val parent: Item<Entity>,
            val isDescending: Boolean
        ) : SingleModel()

        data class MediaFiles(val photosOnly: Boolean) : SingleModel()
        /**
         * initialLimit is both forwarded and redeclared, so two Entry values with the same scope
         * but different limits are not equal.
         */
        data class Entry(val scope: TimelineScope, override val initialLimit: Int?) : SingleModel(initialLimit = initialLimit)

        data class PrivateLabels(
            val parents: List<Item<entity.Organizer>>,
            val archiveFilter: ArchiveFilter
        ) : SingleModel()

        /**
         * detailed is passed as false explicitly so that initialLimit can be given positionally.
         */
        data class Organizer (
            val model: EntityModel<entity.Organizer>,
            val archiveFilter: ArchiveFilter,
            val filter: OrganizerFilter?,
            override val initialLimit: Int?
        ) : SingleModel(false, initialLimit)

        /**
         * Subtask links are always shown detailed.
         */
        data class SubtaskLink(val linkedItem: Item<Entity>) : SingleModel(true)

        /**
         * stage must hold at least one stage type. The trailing fields have defaults, so callers
         * may omit them.
         */
        data class NonFinalizedTask (
            val stage: NonEmptyList<TaskStageType>,
            val filter: OrganizerFilter?,
            override val initialLimit: Int?,
            val dueDateRange: DateRange?,
            val uiStageOption: NonEmptyList<TaskStageFilterOption>? = null,
            val sort: ObjectiveSort = ObjectiveSort.Default,
            val hasDueDate: Boolean? = null
        ) : SingleModel(initialLimit = initialLimit)
        data class FinalizedTask (
            val filter: OrganizerFilter?,
            override val initialLimit: Int?,
            val isDescending: Boolean,
        ) : SingleModel(initialLimit = initialLimit)

        sealed class Scheduler : SingleModel() {
            data class OfParent(val parent: Item<Entity>) : Scheduler()
            data class Theme(val theme: String?) : Scheduler()
            data class Reminder(val entity: Item<Entity>?) : Scheduler()
            data class ExternalCalendar(val excludeDisconnected: Boolean, val excludeReadOnly: Boolean) : Scheduler()
        }

        /**
         * Every embedding case is detailed. Because each subclass redeclares parent as a data
         * property, parent takes part in equals and hashCode.
         */
        sealed class Embedding(open val parent: Item<Entity>): SingleModel(true) {
            /**
             * Parent is not a constructor field here; it comes from the collection id via toItem
             * with NoteModel. Equality therefore rests on collection and archived.
             */
            data class CollectionItems(
                val collection: String,
                val archived: Boolean
            ): Embedding(collection.toItem(NoteModel))

            data class Highlights(override val parent: Item<Entity>) : Embedding(parent)
            data class Subtasks(override val parent: Item<Entity>, val includeArchived: Boolean) : Embedding(parent)
            data class OutlineNodes(
                override val parent: Item<Entity>,
                val filter: NodeFilter,
                val includeArchived: Boolean,
            ) : Embedding(parent)

            data class MindmapNodes(override val parent: Item<Entity>) : Embedding(parent)
            data class EmbeddingNotes(override val parent: Item<Entity>) : Embedding(parent)
            data class InlineNotes(override val parent: Item<Entity>) : Embedding(parent)
            data class PrivateNote(override val parent: Item<Entity>) : Embedding(parent)
        }

        /**
         * Only initialLimit is handed to this constructor, not to SingleModel, so SingleModel's
         * own copy stays null. Reads still return the subclass value because the property is
         * overridden.
         */
        sealed class TrackingRecord(override val initialLimit: Int?) : SingleModel() {
            data class FieldHistory(
                val tracker: String,
                val field: String,
                override val initialLimit: Int?
            ) : TrackingRecord(initialLimit)

            data class OfTracker(
                val tracker: String,
                override val initialLimit: Int?
            ) : TrackingRecord(initialLimit)
        }
    }
    data class ChildOrganizers(
        val filter: OrganizerFilter,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : EntityListType()

    data class JourneysOfArea(val area: String): EntityListType()

    /**
     * detailed is a constructor field here, so it takes part in equality, unlike cases that
     * inherit it.
     */
    data class ByItems(
        val items: List<Item<Entity>>,
        override val detailed: Boolean = false
    ) : EntityListType(detailed)
}

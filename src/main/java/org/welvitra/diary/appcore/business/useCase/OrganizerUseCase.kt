/*
 * Groups the use cases that read and change organizers and the things filed under them. Each use
 * case nested in OrganizerUseCase extends UseCase, takes its inputs as constructor properties and
 * does its work in executeAsFlow. That flow emits result objects defined inside the same class: a
 * Started or Before marker where one exists, then usually a Success or an Error. Reads go through
 * the shared Repositories and through operation classes such as GetAllChildrenOfOrganizerOperation
 * and GetUpcomingKeyPlannerItems, and entities are often turned into UI forms concurrently with
 * async inside coroutineScope. The writing use cases (EditContentOrganizers, OrganizeEntities,
 * SetAvatar) load entities, rewrite their organizer references by dropping removed items and
 * appending added ones, save them and then raise a change notification.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.Entity
import entity.Organizer
import entity.support.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import business.data.search.OrganizerFilter
import component.architecture.ErrorResult
import component.architecture.useCaseFlow
import entity.support.ui.UIOrganizer
import kotlinx.coroutines.coroutineScope
import operation.organizing.GetAllChildrenOfOrganizerOperation
import org.welvitra.diary.core.component.architecture.Event
import business.data.search.toOrganizerFilter
import data.repository.QuerySpec
import entity.Activity
import entity.Person
import entity.Place
import entity.Project
import entity.support.TaskStageType
import entity.support.ui.toUIGoal
import entity.support.ui.toUIHabit
import entity.support.ui.toUITask
import entity.Label
import operation.planning.GetUpcomingKeyPlannerItems
import org.welvitra.diary.appcore.entity.support.NoteType
import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NotesSummary
import ui.OrganizerContentSummary
import ui.OrganizerOthersCategory
import ui.OrganizerOthersSummary
import utils.NonEmptyList
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import entity.support.ui.asPlannerItems
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.queryUIEntities
import entity.Journey
import entity.support.toItem
import entity.support.ui.UIJourney
import entity.support.ui.toUIJourney
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import entity.Goal
import entity.Habit
import entity.Task
import entity.Tracker
import entity.support.TimelineRecordType
import entity.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import ui.OrganizerContentInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.UIJIFile
import entity.support.ui.UINote
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.planning.GetNonFinalizedGoals
import operation.planning.GetNonFinalizedTasks
import org.welvitra.diary.core.data.getItem
import ui.UIAttachment
import ui.toUI
import entity.Area
import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs
import entity.support.ui.toUI
import entity.support.ui.toUIOrganizer
import org.welvitra.diary.core.data.repository.SortOption
import entity.support.ui.UIProject
import operation.organizing.GetOrganizerManagerViewContent
import org.welvitra.diary.core.data.repository.OldQuerySpec
import ui.OrganizerManagerContent
import ui.OrganizerManagerView
import entity.Embedding
import entity.referencedSubtaskIds
import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIScheduler
import entity.entityData.LabelData
import entity.entityData.PersonData
import entity.entityData.PlaceData
import entity.support.JourneyEntityData
import entity.support.OrganizableEntityData
import operation.SaveEntity
import operation.UpdateEntityResult
import operation.join
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import utils.getAreas
import utils.getDescriptors
import utils.getJourneys
import utils.getLabels
import entity.entityData.toData
import org.welvitra.diary.appcore.component.factory.PersonFactory
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getPerson
import org.welvitra.diary.core.operation.SaveEntityBasic
import entity.Descriptor
import operation.aiding.GetRecentUsedOrganizersOperation
import operation.organizing.SuggestDescriptorsForAreasAndJourneys
import entity.ScheduledItem
import operation.organizing.GetOrganizersNestedOperation
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.extensionFunction.model

/**
 * Has no members of its own and serves only as a namespace; a caller creates a nested use case
 * with its inputs and collects the flow returned by executeAsFlow.
 */
class OrganizerUseCase {
    /**
     * Rewrites organizer references in everything that belongs to organizer, and only for the
     * entity kinds listed in affectedModels. Items in remove are dropped and items in add are
     * appended. Timeline records and notes are found by querying with the organizer as a filter,
     * and calendar sessions by a query over the organizer and its children. The other kinds are
     * taken from the organizer's direct children, and each kind is saved in one batch through its
     * own repository.
     */
    data class EditContentOrganizers(
            val organizer: Item<Organizer>,
            val add: List<Item<Organizer>>,
            val remove: List<Item<Organizer>>,
            val affectedModels: List<EntityModel<*>>,
            val repositories: Repositories
    ) : UseCase() {
        /**
         * Emitted before any query runs, so a collector can tell that work has begun before the
         * saves finish.
         */
        object Started : UseCaseResult
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                emit(Started)
                // The three steps run in sequence and each one queries and saves on its own. An
                // exception in any step ends the flow before Success, and catchToError maps the
                // exception to Error.
                timelineRecords()
                // Notes are only touched when they are among the affected models
                if (affectedModels.contains(NoteModel)) notes()
                calendarSessionsAndChildrenOrganizer()
                // A single database-changed event, for TimelineRecordModel only, is sent once,
                // after every save above has returned.
                EventBus.notifyDatabaseChanged(TimelineRecordModel)
                emit(Success)
            }.catchToError { Error(it) }
        }

        // Collects the direct children of the organizer and, for each affected model,
        // saves those children with their organizers replaced.
        private suspend fun calendarSessionsAndChildrenOrganizer() {
            // Loaded once, before any save, so every branch below works from the same list even
            // after earlier branches have saved some of these children. Each branch filters the
            // list by runtime type, so a child only reaches the repository that matches its class.
            val children = GetAllChildrenOfOrganizerOperation(organizer, repositories).run(1, true)
            // Calendar sessions are not among the children. They are queried separately for the
            // organizer and all its children (see getCalendarSessions), and only their organizers
            // list is rewritten.
            if (affectedModels.contains(ScheduledItemModel)) repositories.scheduledItems.save(
                getCalendarSessions(children).map {
                    // The block passed to update edits the entity's organizer fields. The mapped
                    // list is handed to save as one batch, and save is still called when the list
                    // is empty.
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                })
            // Goals and tasks hold one organizers list, so they go straight through
            // toNewOrganizers, in the same way as calendar sessions.
            if (affectedModels.contains(GoalModel)) repositories.goals.save(
                children.filterIsInstance<Goal>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(TaskModel)) repositories.tasks.save(
                children.filterIsInstance<Task>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(ProjectModel)) repositories.projects.save(
                children.filterIsInstance<Project>().map {
                    it.update(repositories) {
                        // Projects keep areas, parent journeys and descriptors in separate fields.
                        // The stored area ids are wrapped as AreaModel items so that
                        // toNewOrganizers can match them against add and remove, and getAreas then
                        // narrows the result back to area entries. Parents and descriptors pass
                        // through getJourneys and getDescriptors in the same way, so each field
                        // only receives entries of its own kind.
                        areas = toNewOrganizers(areas.map { it.toItem(AreaModel) }).getAreas()
                        parents = getJourneys(toNewOrganizers(parents))
                        descriptors = getDescriptors(toNewOrganizers(descriptors))
                    }
                }
            )
            if (affectedModels.contains(ActivityModel)) repositories.activities.save(
                children.filterIsInstance<Activity>().map {
                    it.update(repositories) {
                        // Activities have the same three fields as projects and are rewritten in
                        // exactly the same way.
                        areas = toNewOrganizers(areas.map { it.toItem(AreaModel) }).getAreas()
                        parents = getJourneys(toNewOrganizers(parents))
                        descriptors = getDescriptors(toNewOrganizers(descriptors))
                    }
                }
            )
            // Only Label.Global children are taken here, so private labels among the children keep
            // their areas and labels unchanged.
            if (affectedModels.contains(LabelModel)) repositories.labels.save(
                children.filterIsInstance<Label.Global>().map {
                    (it as Label).update(repositories) {
                        // Labels, people and places store areas and parent labels as separate id
                        // lists. Each list is wrapped with its model, rewritten, and then narrowed
                        // back with getAreas or getLabels.
                        areas = toNewOrganizers(areas.map { it.toItem(AreaModel) }).getAreas()
                        labels = toNewOrganizers(labels.map { it.toItem(LabelModel) }).getLabels()
                    }
                }
            )
            if (affectedModels.contains(PersonModel)) repositories.people.save(
                children.filterIsInstance<Person>().map {
                    // People use the same two-field rewrite as labels, and places below do too.
                    it.update(repositories) {
                        areas = toNewOrganizers(areas.map { it.toItem(AreaModel) }).getAreas()
                        labels = toNewOrganizers(labels.map { it.toItem(LabelModel) }).getLabels()
                    }
                }
            )
            if (affectedModels.contains(PlaceModel)) repositories.places.save(
                children.filterIsInstance<Place>().map {
                    it.update(repositories) {
                        areas = toNewOrganizers(areas.map { it.toItem(AreaModel) }).getAreas()
                        labels = toNewOrganizers(labels.map { it.toItem(LabelModel) }).getLabels()
                    }
                }
            )
            // Habits and trackers hold a single organizers list and are rewritten directly, like
            // goals and tasks.
            if (affectedModels.contains(HabitModel)) repositories.habits.save(
                children.filterIsInstance<Habit>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(TrackerModel)) repositories.trackers.save(
                children.filterIsInstance<Tracker>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )

        }

        /**
         * Builds one Or filter from every child plus the organizer itself, with duplicates
         * removed, so a session is found when it carries any of them. For area A with children [P,
         * L], the filter is Or([P, L, A]). The second argument, null, is passed as it stands.
         */
        private suspend fun getCalendarSessions(children: List<Organizer>): List<ScheduledItem> =
                repositories.scheduledItems.query(QuerySpec.calendarSessionsOfOrganizers(
                        OrganizerFilter.Or((children.asSequence().map { it.toItem() } + organizer).distinct().toList()),
                        null
                ))

        /**
         * Loads the notes filed under the organizer and rewrites each note's organizers list with
         * toNewOrganizers. All of them are saved in one batch.
         */
        private suspend fun notes() {
            val notes = repositories.notes.query(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, true))
            repositories.notes.save(notes.map {
                it.update(repositories) {
                    this.organizers = toNewOrganizers(this.organizers)
                }
            })
        }

        /**
         * Loads the organizer's timeline records of every type except comments, keeps those whose
         * type maps to a model in affectedModels, and saves them with rewritten organizers. Entry
         * and Statistics both follow TimelineRecordModel. Each snapshot type follows the model of
         * the item it snapshots, so GoalSnapshot follows GoalModel and NoteSnapshot follows
         * NoteModel.
         */
        private suspend fun timelineRecords() {
            val timelineRecords = repositories.timelineRecords.query(QuerySpec.timelineRecord(
                    organizer.toOrganizerFilter(),
                    null,
                    types = TimelineRecordType.allExceptComment()
            ))
                    .filter {
                        // Only records whose content model is affected get their organizers edited; comments never do
                        when (it.type) {
                            TimelineRecordType.Entry -> affectedModels.contains(TimelineRecordModel)
                            TimelineRecordType.TimelineItem.CalendarSession -> affectedModels.contains(ScheduledItemModel)
                            // Comments are already excluded by the query; this branch keeps any
                            // returned comment out as well.
                            TimelineRecordType.TimelineItem.Comment -> false
                            TimelineRecordType.TimelineItem.Goal -> affectedModels.contains(GoalModel)
                            TimelineRecordType.TimelineItem.GoalSnapshot -> affectedModels.contains(GoalModel)
                            TimelineRecordType.TimelineItem.HabitRecord -> affectedModels.contains(HabitModel)
                            TimelineRecordType.TimelineItem.HabitSnapshot -> affectedModels.contains(HabitModel)
                            TimelineRecordType.TimelineItem.Note -> affectedModels.contains(NoteModel)
                            TimelineRecordType.TimelineItem.NoteSnapshot -> affectedModels.contains(NoteModel)
                            TimelineRecordType.TimelineItem.Statistics -> affectedModels.contains(TimelineRecordModel)
                            TimelineRecordType.TimelineItem.Task -> affectedModels.contains(TaskModel)
                            TimelineRecordType.TimelineItem.TaskSnapshot -> affectedModels.contains(TaskModel)
                            TimelineRecordType.TimelineItem.TrackingRecord -> affectedModels.contains(TrackingRecordModel)
                        }
                    }

            repositories.timelineRecords.save(timelineRecords.map {
                it.update(repositories) {
                    this.organizers = toNewOrganizers(this.organizers)
                }
            })

        }

        /**
         * Drops every removed item, appends the added ones and removes duplicates, keeping the
         * first occurrence. For [A, B, C] with remove [B] and add [C, D], the list becomes [A, C]
         * + [C, D] = [A, C, C, D], and distinct turns that into [A, C, D].
         */
        private fun toNewOrganizers(organizerList: List<Item<Organizer>>): List<Item<Organizer>> =
                (organizerList.filter { !remove.contains(it) } + add).distinct()

        class Error(error: Throwable) : ErrorResult(error)
    }


    /**
     * Lists the child organizers of the organizers in filter. An And filter keeps only the
     * children common to all of them, and an Or filter keeps the children of any. Archived
     * children are dropped unless includeArchived is set, and the result is sorted by title before
     * it is turned into UI form. All inputs are echoed in Success so the receiver can match a
     * result to its request.
     */
    class FindChildOrganizersWithFilter(
            val filter: OrganizerFilter,
            val includeArchived: Boolean,
            val deepHierarchy: Boolean,
            val repositories: Repositories,
            val event: Event? = null
    ) : UseCase(){

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Maps each filter organizer to its children, going down two levels when deepHierarchy
            // is set and one level otherwise. toMap keeps one entry per organizer, so an organizer
            // repeated in the filter is looked up twice but counted once.
            val children =  filter.organizers.map { it to GetAllChildrenOfOrganizerOperation(it, repositories).run(if (deepHierarchy) 2 else 1) }.toMap()
            val organizers = when(filter) {
                is OrganizerFilter.And -> {
                    // keep only the children shared by every organizer of the filter
                    children.values.reduce { acc, listOfOrganizers ->
                        acc.intersect(listOfOrganizers.toSet()).toList()
                    }.filter {
                        includeArchived || !it.archived
                    }
                }
                is OrganizerFilter.Or -> {
                    // Children reached through several organizers are kept once, compared by id,
                    // and the first occurrence is kept.
                    children.values.flatten().distinctBy {
                        it.id
                    }.filter {
                        includeArchived || !it.archived
                    }
                }
            }.sortedBy { it.title }

            // uiOrganizers runs inside a coroutine scope with this use case as its second
            // argument. Entries it returns as null are dropped before Success is built.
            coroutineScope {
                uiOrganizers(organizers, this@FindChildOrganizersWithFilter)
            }.filterNotNull().let {
                Success(it, filter, includeArchived, deepHierarchy, event)
            }
        }

        class Success(val organizers: List<UIOrganizer<out Organizer>>,
                      val filter: OrganizerFilter,
                      val includeArchived: Boolean,
                      val deepHierarchy: Boolean,
                      val event: Event?): SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Turns the input organizer items into the UI organizers that can be added, keeping only those
     * whose model is in models. With addImplicitItems, each input is expanded by
     * GetOrganizersNestedOperation, so the organizers it yields for that item are offered as well.
     * Without it, only the item itself is loaded.
     */
    class FindOrganizersToAddFromItems(
            val input: List<Item<Organizer>>,
            val models: List<EntityModel<Organizer>>,
            val repositories: Repositories,
            val addImplicitItems: Boolean = true,
            val event: Event? = null
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val lists: MutableList<List<UIOrganizer<out Organizer>>> = mutableListOf()
            input.forEach {
                if (addImplicitItems) {
                    // runFor is called with one item at a time, so each input adds its own list to
                    // lists, in input order.
                    val organizers = GetOrganizersNestedOperation(repositories).runFor(arrayOf(it))
                    lists.add(organizers.map {it.toUIOrganizer(repositories)})
                } else {
                    // An input that cannot be loaded is skipped without error.
                    val item = repositories.getItem(it)
                    if (item != null) {
                        // Items whose organizer can't be turned into a UI organizer are skipped
                        val uiOrganizer = item.toUIOrganizer(repositories)
                        if (uiOrganizer != null) {
                            lists.add(listOf(uiOrganizer))
                        }
                    }
                }
            }
            // Compares each entity's model with the allowed models, then distinct drops repeated
            // entries that compare equal, such as the same organizer reached from two inputs.
            val organizers = lists.flatten().filter { models.contains(it.entity.model()) }.distinct()
            Success(input, organizers, event)
        }

        /**
         * input is held as a body property rather than a constructor val, and callers read it the
         * same way as the other fields.
         */
        class Success(input: List<Item<Organizer>>, val organizers: List<UIOrganizer<out Organizer>>, val event: Event?): SuccessResult {
            val input: List<Item<Organizer>> = input
        }

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Builds an organizer's overview in one pass. It gathers note counts per type, upcoming
     * planner items, active tasks, goals and habits, and counts with three-title previews of its
     * child organizers, trackers, templates and files. Every query runs one after another inside
     * the flow.
     */
    class GetContentSummary(
            val organizer: Item<Organizer>,
            val repositories: Repositories
    ) : UseCase() {
        object Started : UseCaseResult

        class Success(val summary: OrganizerContentSummary) : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                emit(Started)
                //get notes summary
                val textCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Text, false))
                val collectionCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Collection, false))
                val outlineCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Outline, false))
                val whiteboardCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Whiteboard, false))
                // Private notes are counted among the organizer's embeddings rather than in the
                // notes repository, and they are not added to the total.
                val privateNotesCount = repositories.embeddings.count(QuerySpec.privateNotesOfParent(organizer)).toInt()
                // The total is the sum of the four note-type counts: 4 text, 1 collection, 0
                // outline and 2 whiteboard give 7.
                val notesSummary = NotesSummary(
                        textCountValue.toInt() + collectionCountValue.toInt() + outlineCountValue.toInt() + whiteboardCountValue.toInt(),
                        textCountValue.toInt(),
                        collectionCountValue.toInt(),
                        outlineCountValue.toInt(),
                        whiteboardCountValue.toInt(),
                        privateNotesCount
                )

                //get planner items
                val plannerItems = GetUpcomingKeyPlannerItems(OrganizerFilter.or(organizer), repositories = repositories).run().asPlannerItems
                //get tasks
                val activeStageTypes = arrayOf<TaskStageType>(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active)
                // NonEmptyList.of takes a first element plus the rest as varargs, so the array is
                // split into its head and its spread tail. With the two stage types here, this is
                // of(Single.Started.Active, Repeatable.Active).
                val taskList = repositories.tasks.query(QuerySpec.tasks(NonEmptyList.of(activeStageTypes.first(), *activeStageTypes.drop(1).toTypedArray()), OrganizerFilter.and(organizer)))
                var uiTasks = taskList.map { it.toUITask(repositories, false) }
                // tasks without a due date go last
                uiTasks = uiTasks.sortedWith(compareBy(nullsLast()) { it.dueDate })
                //get goals
                val goalList = repositories.goals.query(QuerySpec.goals(OrganizerFilter.and(organizer), listOf(GoalStateFilterOption.Active)))
                val uiGoals = goalList.map {
                    it.toUIGoal(repositories)
                }
                //get habits
                val habitList = repositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(OrganizerFilter.and(organizer)))
                val uiHabits = habitList.map {
                    it.toUIHabit(repositories, false)
                }
                //get other stuffs
                val allOrganizers = GetAllChildrenOfOrganizerOperation(organizer, repositories = repositories).run(1, false)
                // activeCount is the number of matching children, and preview holds their first
                // three titles in list order. Five projects give a count of 5 with three titles;
                // no projects give 0 with an empty preview.
                fun childCategory(predicate: (Organizer) -> Boolean): OrganizerOthersCategory {
                    val filtered = allOrganizers.filter(predicate)
                    return OrganizerOthersCategory(
                            activeCount = filtered.size,
                            preview = filtered.take(3).map {
                                it.title
                            }
                    )
                }
                val others = OrganizerOthersSummary(
                        projects = childCategory { it is Project },
                        activities = childCategory { it is Activity },
                        labels = childCategory { it is Label.Global },
                        privateLabels = childCategory { it is Label.Private },
                        places = childCategory { it is Place },
                        people = childCategory { it is Person },
                        trackers = OrganizerOthersCategory(
                                activeCount = repositories.trackers.count(QuerySpec.trackers(organizer.toOrganizerFilter(), ArchiveFilter.NonArchivedOnly)).toInt(),
                                preview = repositories.trackers.query(QuerySpec.trackers(organizer.toOrganizerFilter(), ArchiveFilter.NonArchivedOnly, 3L)).map {
                                    it.title
                                }
                        ),
                        templates = OrganizerOthersCategory(
                                activeCount = repositories.templates.count(QuerySpec.templates(organizer.toOrganizerFilter())).toInt(),
                                preview = repositories.templates.query(QuerySpec.templates(organizer.toOrganizerFilter(), 3L)).map {
                                    it.title
                                }
                        ),
                        files = OrganizerOthersCategory(
                                activeCount = repositories.jiFiles.count(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter())).toInt(),
                                preview = repositories.jiFiles.query(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter())).take(3).map {
                                    it.title
                                }
                        )
                )
                emit(Success(OrganizerContentSummary(
                        plannerItems = plannerItems,
                        activeTasks = uiTasks,
                        activeGoals = uiGoals,
                        activeHabits = uiHabits,
                        notes = notesSummary,
                        others = others
                )))
            }.catchToError { Error(it) }
        }


        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Loads the organizer's non-archived trackers and its templates, both already in UI form
     * through queryUIEntities.
     */
    class GetJournalSection constructor(
        organizer: Item<out Organizer>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * The constructor accepts an item of any organizer subtype, and this unchecked cast lets
         * it be used where Item<Organizer> is expected. Because of erasure, only the Item type
         * itself is checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer: Item<Organizer> = organizer as Item<Organizer>

        class Success(
            val trackers: List<UITracker>,
            val templates: List<UITemplate>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val trackers: List<UITracker> = repositories.queryUIEntities(
                    TrackerModel,
                    QuerySpec.trackers(
                        organizer = organizer.toOrganizerFilter(),
                        archiveFilter = ArchiveFilter.NonArchivedOnly
                    )
                )
                val templates: List<UITemplate> = repositories.queryUIEntities(
                    TemplateModel,
                    QuerySpec.templates(organizer = organizer.toOrganizerFilter())
                )
                Success(trackers = trackers, templates = templates)
            }
        }
    }

    /** Loads the preview content of the organizer's journey card: upcoming planner items
     *  and the top active tasks, goals and habits. */
    class GetJourneyCardContent(
        organizer: Item<out Organizer>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Widens an item of any organizer subtype to Item<Organizer> in the same way as
         * GetJournalSection; only the Item type is checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer: Item<Organizer> = organizer as Item<Organizer>

        class Success(
            val upcoming: List<UIScheduledItem.Planner>,
            val tasks: List<UITask>,
            val goals: List<UIGoal>,
            val habits: List<UIHabit>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The filter is built once and shared by all four queries. Tasks and goals are
                // limited to five inside the query, while habits are all loaded and cut to five
                // afterwards with take.
                val organizerFilter = organizer.toOrganizerFilter()

                // 1. Upcoming key planner items.
                val upcoming = GetUpcomingKeyPlannerItems(
                    filter = organizerFilter,
                    repositories = repositories
                ).run().asPlannerItems

                // 2. Active, non-finalized tasks, top 5.
                val tasks = repositories.tasks.query(
                    QuerySpec.nonFinalizedTasks(
                        stageTypes = listOf(
                            TaskStageType.Single.Started.Active,
                            TaskStageType.Repeatable.Active
                        ),
                        organizer = organizerFilter,
                        sizeLimit = 5L
                    )
                ).map { it.toUITask(repositories = repositories, detailed = false) }

                // 3. Active goals, top 5.
                val goals = repositories.goals.query(
                    QuerySpec.goals(
                        organizer = organizerFilter,
                        goalStateFilters = listOf(GoalStateFilterOption.Active),
                        sizeLimit = 5L
                    )
                ).map { it.toUIGoal(repositories = repositories, detailed = false) }

                // 4. Unfinished, non-archived habits, top 5.
                val habits = repositories.habits.query(
                    QuerySpec.unfinishedNotArchivedHabits(organizerFilter)
                ).take(5)
                    .map { it.toUIHabit(repositories = repositories, detailed = false) }

                Success(upcoming = upcoming, tasks = tasks, goals = goals, habits = habits)
            }
        }
    }

    /**
     * area is passed as an area id. Its projects and activities are loaded with the area as an And
     * filter, converted to UI journeys concurrently, and returned with the caller's event.
     */
    class GetJourneysOfArea(val area: String, val repositories: Repositories, val event: Event? = null): UseCase() {

        class Error(error: Throwable): ErrorResult(error)
        class Success(val area: String, val journeys: List<UIJourney<out Journey>>, val event: Event?): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The "placeHolder" area has no journeys to look up
            val journeys = if (area == "placeHolder") {
                listOf()
            } else {
                val projects = repositories.projects.query(
                    QuerySpec.projects(OrganizerFilter.and(area.toItem(AreaModel)))
                )
                val activities = repositories.activities.query(
                    QuerySpec.activities(OrganizerFilter.and(area.toItem(AreaModel)))
                )
                // awaitAll keeps the input order, so projects still come before activities.
                // Journeys whose conversion returns null are dropped.
                coroutineScope {
                    (projects + activities).map { async { it.toUIJourney(repositories) } }.awaitAll()
                }.filterNotNull()
            }
            return@useCaseFlow Success(area, journeys, event)
        }
    }

    /**
     * Counts what an organizer holds. Timeline records, entries, tracking records, notes and
     * calendar sessions are counted by query, and its direct children are counted by kind. A child
     * count is reported only for kinds the organizer's model can hold; the other kinds stay null.
     */
    class GetOrganizerContentInfo (
            val organizer: Item<Organizer>,
            val repositories: Repositories
    ): UseCase() {
        /**
         * Both fields are computed when the use case is constructed, so the organizer's model must
         * be an OrganizerModel for the second cast to hold.
         */
        private val model = organizer.model as EntityModel<Organizer>
        private val childOrganizers = EntityModel.childOrganizersOfModel(model as OrganizerModel<Organizer>)



        class Success(val info: OrganizerContentInfo): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Comments are left out of the timeline total, as they are in EditContentOrganizers.
            val timelineCount = repositories.timelineRecords.count(QuerySpec.timelineRecord(organizer.toOrganizerFilter(), null,
                    types = TimelineRecordType.allExceptComment()
            ))
            val normalEntriesCount = repositories.timelineRecords.count(QuerySpec.normalEntriesOfOrganizer(organizer))
            val trackingCount = repositories.timelineRecords.count(QuerySpec.timelineRecord(organizer.toOrganizerFilter(),
                    types = listOf(TimelineRecordType.TimelineItem.TrackingRecord)
            ))
            val noteCount = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, true))
            // Calendar sessions are counted over these children plus the organizer itself, using
            // the same filter shape as getCalendarSessions in EditContentOrganizers.
            val organizers = GetAllChildrenOfOrganizerOperation(organizer, repositories).run(1, true)
            // Calendar sessions of this organizer together with all of its children
            val calendarCount = repositories.scheduledItems.count(QuerySpec.calendarSessionsOfOrganizers(
                    OrganizerFilter.Or((organizers.map { it.toItem() } + organizer).distinct()), null
            ))


            // Counts each kind among the children by runtime type. LabelModel counts every Label
            // here, both global and private.
            val infoMap = mapOf<OrganizerModel<*>, Int?>(
                    TaskModel to organizers.count { it is Task },
                    GoalModel to organizers.count { it is Goal },
                    ProjectModel to organizers.count { it is Project },
                    ActivityModel to organizers.count { it is Activity },
                    LabelModel to organizers.count { it is Label },
                    PlaceModel to organizers.count { it is Place },
                    PersonModel to organizers.count { it is Person },
                    TrackerModel to organizers.count { it is Tracker },
                    HabitModel to organizers.count { it is Habit }
            )

            // takeIf yields null when the model's child list lacks a kind. So for a model that
            // cannot hold tasks, tasks is null rather than 0, which keeps "cannot hold" distinct
            // from "holds none".
            val info = OrganizerContentInfo(
                    timelineRecords = timelineCount.toInt(),
                    entries = normalEntriesCount.toInt(),
                    notes = noteCount.toInt(),
                    calendarSessions = calendarCount.toInt(),
                    trackingRecords = trackingCount.toInt(),
                    tasks = infoMap[TaskModel].takeIf { childOrganizers.contains(TaskModel) },
                    goals = infoMap[GoalModel].takeIf { childOrganizers.contains(GoalModel) },
                    projects = infoMap[ProjectModel].takeIf { childOrganizers.contains(ProjectModel) },
                    activities = infoMap[ActivityModel].takeIf { childOrganizers.contains(ActivityModel) },
                    labels = infoMap[LabelModel].takeIf { childOrganizers.contains(LabelModel) },
                    places = infoMap[PlaceModel].takeIf { childOrganizers.contains(PlaceModel) },
                    people = infoMap[PersonModel].takeIf { childOrganizers.contains(PersonModel) },
                    trackers = infoMap[TrackerModel].takeIf { childOrganizers.contains(TrackerModel) },
                    habits = infoMap[HabitModel].takeIf { childOrganizers.contains(HabitModel) }
            )

            Success(info)

        }
    }

    //region planner
    class GetPlannerSection(val organizer: Item<Organizer>, val repositories: Repositories) : UseCase() {

        /**
         * Upcoming key items use an Or filter on the organizer, while tasks and goals use an And
         * filter. The operations split tasks into in-progress, to-do, pending and idea lists and
         * goals into active and inactive lists, and Success passes these lists through unchanged.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> =
                useCaseFlow({ Error(it) }) {
                    val key = GetUpcomingKeyPlannerItems(OrganizerFilter.or(organizer), repositories = repositories).run()
                    val tasks = GetNonFinalizedTasks(OrganizerFilter.and(organizer), true, repositories).run()
                    val goals = GetNonFinalizedGoals(OrganizerFilter.and(organizer), repositories).run()
                    Success(
                            plannerItems = key.asPlannerItems,
                            activeTasks = tasks.inProgress,
                            todoTasks = tasks.toDo,
                            pendingTasks = tasks.pending,
                            ideaTasks = tasks.ideas,
                            activeGoals = goals.active,
                            inactiveGoals = goals.inactive
                    )
                }

        class Success(
                val plannerItems: List<UIScheduledItem.Planner>,
                val activeTasks: List<UITask>,
                val todoTasks: List<UITask>,
                val pendingTasks: List<UITask>,
                val ideaTasks: List<UITask>,
                val activeGoals: List<UIGoal>,
                val inactiveGoals: List<UIGoal>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

    }

    //endregion
    //region quickAccess section
    class GetQuickAccessSection(val organizer: Item<Organizer>, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
                useCaseFlow({ Error(it) }) {
                    // When the organizer cannot be loaded, the block returns null and no Success
                    // is built.
                    val item = repositories.getItem(organizer) ?: return@useCaseFlow null
                    // Attachments come from the loaded entity itself, while pinned items come from
                    // its embedded quick accesses.
                    val attachments = item.attachments.toUI(repositories)
                    val pinnedItems = GetEmbeddedQuickAccessesOfParent(organizer, repositories).runForUI()
                    val noteList = repositories.notes.query(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, false))
                    // convert the entities to their UI form in parallel
                    val notes = coroutineScope {
                        // awaitAll keeps query order. Each result is cast to UINote, so toUI must
                        // yield that type for every note.
                        noteList.map { async { it.toUI(repositories) as UINote } }.awaitAll()
                    }
                    val fileList = repositories.jiFiles.query(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter()))
                    val files = coroutineScope {
                        // Files are converted the same way, and each result is cast to UIJIFile.
                        fileList.map { async { it.toUI(repositories) as UIJIFile } }.awaitAll()
                    }

                    Success(
                            pinnedItems = pinnedItems,
                            attachments = attachments,
                            notes = notes,
                            files = files
                    )

                }

        class Success(
                val pinnedItems: List<UIEmbedding.QuickAccess>,
                val attachments: List<UIAttachment>,
                val notes: List<UINote>,
                val files: List<UIJIFile>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)


    }

    //endregion

    // Use cases that load organizers, their contents and the file manager lists.
    // Each use case builds its flow from an error mapper and the loading steps;
    // the result types are nested in their use case.

    class LoadFileManagerOrganizers(
            val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Areas, projects and activities are all unarchived and sorted by
                // SortOption.order(). Areas are returned as entities, while journeys are returned
                // in UI form.
                val areas = repositories.areas.query(QuerySpec.unarchivedItems(SortOption.order()))
                val projectItems = repositories.projects.query(QuerySpec.unarchivedItems(SortOption.order()))
                // Journeys are built concurrently in their own scope
                val projects = coroutineScope {
                    // Projects are converted and awaited before activities are queried, so the two
                    // conversions never overlap.
                    projectItems.map { async { it.toUIJourney(repositories) } }.awaitAll()
                }
                val activityItems = repositories.activities.query(QuerySpec.unarchivedItems(SortOption.order()))
                val activities = coroutineScope {
                    activityItems.map { async { it.toUIJourney(repositories) } }.awaitAll()
                }
                // journeys lists projects first, then activities, each in query order.
                Success(areas, projects + activities)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val areas: List<Area>,
                val journeys: List<UIJourney<out Journey>>
        ) : SuccessResult
    }

    /**
     * Loads one organizer in UI form, with true passed as the second toUIOrganizer argument. When
     * the organizer is missing or has no UI form, the block returns null instead of Success.
     */
    class LoadContent(
            val organizer: Item<Organizer>,
            val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val item = repositories.getItem(organizer) ?: return@useCaseFlow null
                val ui = item.toUIOrganizer(repositories, true) ?: return@useCaseFlow null
                // toUIOrganizer yields a UI organizer of some subtype, and this cast widens it to
                // UIOrganizer<Organizer> for Success.
                Success(ui as UIOrganizer<Organizer>)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val ui: UIOrganizer<Organizer>) : SuccessResult
    }

    /**
     * Unlike LoadContent, a missing item still yields Success, with a null item and the caller's
     * event.
     */
    class Load(
            val item: Item<Organizer>,
            val repositories: Repositories,
            val event: Event? = null
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The local item shadows the property, but getItem receives the property, because
                // the local is not in scope until its declaration ends.
                val item = repositories.getItem(item)
                Success(item, event)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val item: Organizer?,
                val event: Event?
        ) : SuccessResult
    }

    /**
     * Returns both the raw configs and their UI form, so the caller gets back the data it passed
     * in alongside the converted version.
     */
    class GetUIPanelConfigs(
            val data: PanelConfigs,
            val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val ui = data.toUI(repositories)
            Success(data, ui)
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val data: PanelConfigs,
                val ui: UIPanelConfigs
        ) : SuccessResult
    }

    /**
     * Started and Success carry view, limit and textSearch back, so a receiver can match each
     * result to the request that produced it.
     */
    class LoadForManager(val view: OrganizerManagerView, val limit: Long, val textSearch: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(view, limit, textSearch))
            val content = GetOrganizerManagerViewContent(view, textSearch, limit, repositories).run()
            emit(Success(content, view, limit, textSearch))
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
        class Started(val view: OrganizerManagerView, val limit: Long, val textSearch: String): UseCaseResult
        class Success(val content: OrganizerManagerContent, val view: OrganizerManagerView, val limit: Long, val textSearch: String): SuccessResult
    }

    /**
     * Gathers gallery content for any entity: its projects, habits and templates, each queried
     * with OldQuerySpec.itemsOf. Habits and templates are queried for every model.
     */
    data class LoadGallery(val item: Item<Entity>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Projects are only gathered for labels, areas and people
            val projects = when (item.model){
                LabelModel, AreaModel, PersonModel -> {
                    val projects = repositories.projects.queryDeprecated(OldQuerySpec.itemsOf(item))
                    loadGalleryProjects(projects)
                }
                else -> emptyList()
            }
            // LoadGalleryHabits is built with the habits and this use case, then invoked with the
            // current coroutine scope.
            val habits = repositories.habits.queryDeprecated(OldQuerySpec.itemsOf(item)).let { habits ->
                coroutineScope { LoadGalleryHabits(habits, this@LoadGallery)(this) }
            }
            val templates = repositories.templates.queryDeprecated(OldQuerySpec.itemsOf(item)).let { templates ->
                loadGalleryTemplates(templates)
            }
            Success(projects, habits, templates)
        }

        class Error(error: Throwable): ErrorResult(error)
        class Success(val projects: List<UIProject>, val habits: List<UIHabit>, val templates: List<UITemplate>): SuccessResult
    }

    // Maps each non-archived subtask of an organizer to the schedulers that reference it.
    class LoadSubtaskSchedulers(val organizer: Item<Organizer>, val repositories: Repositories): UseCase() {
        class Success(
            val organizer: Item<Organizer>,
            val subtaskSchedulers: Map<String, List<UIScheduler>>
        ): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Starts from the organizer as the embedding parent and walks its whole subtask tree.
            val subtaskIds = collectSubtaskIds(EmbeddingParent.Entity(organizer))
            // With no subtasks, the scheduler query is skipped and an empty map is returned.
            if (subtaskIds.isEmpty()) return@useCaseFlow Success(organizer, emptyMap())
            val subtaskIdSet = subtaskIds.toSet()

            // The query finds the schedulers for these ids. Each one is then paired with the ids
            // it references that belong to this organizer, and any scheduler left with none of
            // them is dropped.
            val schedulers = repositories.schedulers.query(QuerySpec.schedulersReferencingSubtasks(subtaskIds))
            val schedulersWithIds = schedulers.map { scheduler ->
                scheduler to scheduler.referencedSubtaskIds().toSet().intersect(subtaskIdSet)
            }.filter { it.second.isNotEmpty() }
            val uiWithIds = coroutineScope {
                schedulersWithIds.map { (scheduler, ids) ->
                    async { scheduler.toUI(repositories) as UIScheduler to ids }
                }.awaitAll()
            }
            // Inverts the pairs into subtask id to schedulers, keeping subtaskIds order. With
            // subtasks s1 and s2, scheduler A referencing s1 and x, and scheduler B referencing s1
            // and s2, the result is s1 to [A, B] and s2 to [B]. Subtasks that no scheduler
            // references are removed.
            val result = subtaskIds.associateWith { subtaskId ->
                uiWithIds.filter { it.second.contains(subtaskId) }.map { it.first }
            }.filter { it.value.isNotEmpty() }

            return@useCaseFlow Success(organizer, result)
        }

        // Sections can hold further subtasks, so their contents are collected recursively.
        private suspend fun collectSubtaskIds(parent: EmbeddingParent.Entity): List<String> {
            val nodes = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(parent))
            // Archived subtasks are left out. Sections are descended into whatever their own
            // state, and the result lists this level's subtasks followed by each section's
            // subtasks in order.
            val subtaskIds = nodes.filterIsInstance<Embedding.SubtaskNode.Subtask>().filter { !it.archived }.map { it.id }
            val sections = nodes.filterIsInstance<Embedding.SubtaskNode.Section>()
            if (sections.isEmpty()) return subtaskIds
            // Each section is queried as its own parent, so one query runs per section at every
            // level.
            return subtaskIds + sections.flatMap { collectSubtaskIds(EmbeddingParent.Entity(it.toItem())) }
        }
    }

    /**
     * Adds and removes organizers on a set of entities of mixed kinds. Each entity is loaded, its
     * data is updated according to its data type, and it is saved with SaveEntity. One combined
     * change notice is sent at the end.
     */
    class OrganizeEntities(
            val entities: List<Item<Entity>>,
            val add: List<Item<Organizer>>,
            val remove: List<Item<Organizer>>,
            val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(onError = { Error(it) }) {
            // The add list is split by kind once, for all entities. Fields that store plain ids
            // compare removals by id, which is why removeIds holds only the ids of remove.
            val removeIds = remove.map { it.id }
            val areas = add.getAreas()
            val labels = add.getLabels()
            val journeys = add.getJourneys()
            val descriptors = add.getDescriptors()
            val results: MutableList<UpdateEntityResult> = mutableListOf()
            entities.forEach {
                val entity = repositories.getItem(it)
                if (entity != null) {
                    val saveEntity = SaveEntity(
                            entity.update(repositories.shouldEncrypt) {
                                // The type checks run in order and at most one branch applies.
                                // Data that matches none of them is saved with its fields
                                // unchanged.
                                if (this is OrganizableEntityData<*>) organizers = organizers.updateItemList(remove, add)
                                else if (this is JourneyEntityData<*>) {
                                    // Journeys get only journey items added as parents and only
                                    // descriptors added as descriptors, while remove is applied to
                                    // every field.
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    parents = parents.updateItemList(remove, journeys)
                                    this.descriptors = this.descriptors.updateItemList(remove, descriptors)

                                } else if (this is LabelData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                } else if (this is PersonData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                } else if (this is PlaceData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                }
                            },
                            repositories
                    ).run()
                    // A null result from SaveEntity adds nothing to results; entities that cannot
                    // be loaded are skipped before this point.
                    if (saveEntity != null) {
                        results.add(saveEntity)
                    }
                }
            }
            // All results are joined and announced in a single notification after the loop.
            notifyDatabaseChanged(results.join())

            Success
        }

        // Drops the removed elements, appends the added ones and removes duplicates.
        private fun<T> List<T>.updateList(remove: List<T>, add: List<T>): List<T> {
            // For [a1, a2] with remove [a2] and add [a1, a3], this gives [a1, a1, a3] before
            // distinct and [a1, a3] after.
            val sub = this.filter { !remove.contains(it) }
            return (sub + add).distinct()
        }

        /**
         * Works like updateList but on item lists: remove may hold organizers of any type, while
         * add must match the list's own item type. contains compares by equality.
         */
        private fun<T: Organizer> List<Item<T>>.updateItemList(remove: List<Item<Organizer>>, add: List<Item<T>>): List<Item<T>> {
            val sub = this.filter { !remove.contains(it) }
            return (sub + add).distinct()
        }
    }

    /**
     * Runs a deprecated query against the repository chosen for model and turns each result into a
     * UI organizer, concurrently. Before is emitted first with the spec, and both Before and
     * Success carry the spec back to the caller.
     */
    data class Query<T: Organizer>(
        val querySpec: OldQuerySpec,
        val model: EntityModel<T>,
        val repositories: Repositories
    ): UseCase() {

        data class Before(val querySpec: OldQuerySpec): UseCaseResult
        class Success<T: Organizer>(val result: List<UIOrganizer<out T>>, val querySpec: OldQuerySpec): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow<UseCaseResult> {
                emit(Before(querySpec))
                val queryResult = repositories.forModel(model).queryDeprecated(querySpec)
                // Items are converted to their UI form concurrently
                val itemsOrNull = coroutineScope {
                    // The unchecked cast to T relies on forModel(model) returning entities of that
                    // model. Conversions that return null are dropped before Success.
                    queryResult.map { entity ->
                        async { (entity as T).toUIOrganizer(repositories) }
                    }.awaitAll()
                }
                val items = itemsOrNull.filterNotNull()
                emit(Success(items, querySpec))
            }.catchToError { Error(it) }
        }
    }

    /**
     * Sets a person's avatar to photo. The person is rebuilt from its data with only the avatar
     * changed, keeping its id and the encryption setting. It is saved with SaveEntityBasic and
     * announced through notifyItemChanged.
     */
    data class SetAvatar(val photo: String, val person: String, val repositories: Repositories): UseCase() {
        object Started: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow<UseCaseResult> {
                emit(Started)
                // If the person cannot be loaded, the flow ends after Started, without emitting
                // Success or Error.
                val personEntity = repositories.getPerson(person) ?: return@flow
                SaveEntityBasic(PersonFactory.fromData(personEntity.toData().copy(avatar = photo), personEntity.id, repositories.shouldEncrypt),
                    repositories).run()
                EventBus.notifyItemChanged(personEntity.toItem())
                emit(Success)
            }.catchToError { Error(it) }
        }

    }

    class SuggestDescriptorsToAdd(val withAreasAndJourneys: List<Item<Organizer>>,
                                  val repositories: Repositories): UseCase() {

        // Suggestions from areas and journeys come first, then recently used descriptors; duplicates are dropped by id
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Keeps only the inputs whose model is an AreaModel; these are used below to reorder
            // the recent descriptors.
            val areas = withAreasAndJourneys.filter { it.model is AreaModel }
            val recentUsedDescriptors = GetRecentUsedOrganizersOperation(repositories).runForDescriptors(100L)
            // Recent descriptors are ordered by the second value of each pair, highest first. They
            // are then stably moved so that those whose id equals an input area's id come first.
            // Pairs (d1,3), (d2,9), (d3,5) give d2, d3, d1; if d1's id matches an area, the order
            // becomes d1, d2, d3.
            val allSortedRecentUsedDescriptors = recentUsedDescriptors
                    .sortedByDescending {  it.second }
                    .map { it.first }
                    .sortedByDescending { descriptor -> areas.any { it.id == descriptor.id } }

            // The operation returns a pair that is destructured into area and journey suggestions,
            // with nothing excluded and a limit of 40.
            val (fromAreas, fromJourneys)= SuggestDescriptorsForAreasAndJourneys(withAreasAndJourneys, excludedItems = emptyList(), limit = 40, repositories = repositories).run()
            // Because distinctBy keeps the first entry for each id, a descriptor suggested from an
            // area keeps its place ahead of the same descriptor in the recent list.
            return@useCaseFlow Success(
                     (fromAreas
                    + fromJourneys
                    + allSortedRecentUsedDescriptors).distinctBy { it.id })

        }

        class Success(val descriptors: List<Descriptor>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}

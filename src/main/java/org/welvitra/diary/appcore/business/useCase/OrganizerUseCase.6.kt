package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import business.data.search.toOrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import data.repository.QuerySpec
import entity.Activity
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.support.Item
import entity.support.TaskStageType
import entity.support.ui.getAsPlannerItems
import entity.support.ui.toUIGoal
import entity.support.ui.toUIHabit
import entity.support.ui.toUITask
import entity.Label
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.organizing.GetAllChildrenOfOrganizerOperation
import operation.planning.GetUpcomingKeyPlannerItems
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NotesSummary
import ui.OrganizerContentSummary
import ui.OrganizerOthersCategory
import ui.OrganizerOthersSummary
import utils.NonEmptyList

class OrganizerUseCase {


    /**
     * Builds one organizer's overview (notes, planner items, tasks, goals, habits and child items)
     * as a flow of results.
     */
    class GetContentSummary(
            val organizer: Item<Organizer>,
            val repositories: Repositories
    ) : UseCase() {
        object Started : UseCaseResult

        class Success(val summary: OrganizerContentSummary) : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                // Started goes out before any repository call, so collectors see it even when a
                // later query fails.
                emit(Started)
                //get notes summary
                val textCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Text, false))
                val collectionCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Collection, false))
                val outlineCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Outline, false))
                val whiteboardCountValue = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), NoteType.Whiteboard, false))
                // Private notes are counted from embeddings attached to this organizer, not from
                // the notes repository.
                val privateNotesCount = repositories.embeddings.count(QuerySpec.privateNotesOfParent(organizer)).toInt()
                // The total is the sum of the four note types only; private notes stay a separate
                // count, e.g. 2 text, 1 outline and 4 private give a total of 3.
                val notesSummary = NotesSummary(
                        textCountValue.toInt() + collectionCountValue.toInt() + outlineCountValue.toInt() + whiteboardCountValue.toInt(),
                        textCountValue.toInt(),
                        collectionCountValue.toInt(),
                        outlineCountValue.toInt(),
                        whiteboardCountValue.toInt(),
                        privateNotesCount
                )

                //get planner items
                val plannerItems = GetUpcomingKeyPlannerItems(OrganizerFilter.or(organizer), repositories = repositories).run().getAsPlannerItems()
                //get tasks
                val activeStageTypes = arrayOf<TaskStageType>(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active)
                // NonEmptyList.of takes the first stage type separately from the rest, so
                // activeStageTypes must never be empty, or first() throws before any task query
                // runs.
                val taskList = repositories.tasks.query(QuerySpec.tasks(NonEmptyList.of(activeStageTypes.first(), *activeStageTypes.drop(1).toTypedArray()), OrganizerFilter.and(organizer)))
                var uiTasks = taskList.map { it.toUITask(repositories) }
                // tasks without a date go last
                uiTasks = uiTasks.sortedWith(compareBy(nullsLast()) { it.plannerDate })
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
                // Count covers every matching child, while titles keep at most the first three,
                // e.g. 5 projects give count 5 and three titles.
                fun childCategory(predicate: (Organizer) -> Boolean): OrganizerOthersCategory {
                    val filtered = allOrganizers.filter(predicate)
                    return OrganizerOthersCategory(
                            count = filtered.size,
                            titles = filtered.take(3).map {
                                it.title
                            }
                    )
                }
                val others = OrganizerOthersSummary(
                        projects = childCategory { it is Project },
                        activities = childCategory { it is Activity },
                        tags = childCategory { it is Label.Global },
                        privateTags = childCategory { it is Label.Private },
                        places = childCategory { it is Place },
                        people = childCategory { it is Person },
                        trackers = OrganizerOthersCategory(
                                count = repositories.trackers.count(QuerySpec.trackers(organizer.toOrganizerFilter(), ArchiveFilter.NonArchivedOnly)).toInt(),
                                titles = repositories.trackers.query(QuerySpec.trackers(organizer.toOrganizerFilter(), ArchiveFilter.NonArchivedOnly, 3L)).map {
                                    it.title
                                }
                        ),
                        templates = OrganizerOthersCategory(
                                count = repositories.templates.count(QuerySpec.templates(organizer.toOrganizerFilter())).toInt(),
                                titles = repositories.templates.query(QuerySpec.templates(organizer.toOrganizerFilter(), 3L)).map {
                                    it.title
                                }
                        ),
                        jiFiles = OrganizerOthersCategory(
                                count = repositories.jiFiles.count(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter())).toInt(),
                                titles = repositories.jiFiles.query(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter())).take(3).map {
                                    it.title
                                }
                        )
                )
                // Success is emitted only after every query finishes; any exception thrown on the
                // way is turned into an ErrorResult, so Started can be followed by an error
                // instead.
                emit(Success(OrganizerContentSummary(
                        plannerItems = plannerItems,
                        tasks = uiTasks,
                        goals = uiGoals,
                        habits = uiHabits,
                        notesSummary = notesSummary,
                        others = others
                )))
            }.catchToError { ErrorResult(it) }
        }

    }



}

/*
 * Works out how complete a completable item is by branching on its KPI info. A direct KPI uses its
 * own snapshot. Linked tasks, goals and scheduled items are loaded from the repositories and
 * become checkbox, count or percentage completions. Children are handled by a function the caller
 * supplies. Linked items that are missing or not supported produce an invalid-info error instead
 * of null.
 */
package ui

import data.Percentage
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.TaskStage
import entity.support.objective.getKPISnapshot
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIGoal
import entity.support.ui.toUIScheduledItem
import entity.support.ui.toUITask
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import value.CompletableItemKPIInfo
import value.KPICompletion

/**
 * Pairs the KPI info with the completion computed for it, keeping the source alongside the result.
 */
data class CompletableItemKPISnapshot(
    val info: value.CompletableItemKPIInfo,
    val completion: value.KPICompletion
)

/**
 * Returns null only when the Children callback does; every other branch yields a snapshot. The
 * dates and hostOrganizer matter only for the KPI branch.
 */
suspend fun CompletableItemKPIInfo.getKPISnapshot(
    startingDate: DateTimeDate?,
    endingDate: DateTimeDate,
    repositories: Repositories,
    hostOrganizer: Item<Organizer>? = null,
    getForChildrenKPI: suspend () -> CompletableItemKPISnapshot?
): CompletableItemKPISnapshot? = when (this) {
    is CompletableItemKPIInfo.KPI -> {
        // Keeps only the completion from the KPI's own snapshot and wraps it with this info
        // instead.
        val kpiSnapshot = kpi.getKPISnapshot(hostOrganizer, startingDate, endingDate, repositories)
        CompletableItemKPISnapshot(this, kpiSnapshot.completion)
    }
    is CompletableItemKPIInfo.LinkedItem -> {
        // Only tasks, goals and scheduled items are handled; any other model kind gets an
        // invalid-info error.
        when (item.model) {
            is TaskModel -> {
                // A null lookup or conversion is reported as invalid info instead of throwing.
                val task = repositories.tasks.getItem(item.id)?.toUITask(repositories, false)
                if (task == null) {
                    CompletableItemKPISnapshot(this, KPICompletion.Error.InvalidKPIInfo)
                } else {
                    // A finalized task is a checkbox that is ticked only for the Done outcome; any
                    // other finalized outcome is unticked.
                    if (task.stage is TaskStage.Single.Started.Finalized) {
                        CompletableItemKPISnapshot(
                            this,
                            KPICompletion.Valid.Checkbox((task.stage as TaskStage.Single.Started.Finalized) is TaskStage.Single.Started.Finalized.Done)
                        )
                    } else {
                        // Unfinalized tasks report their progress, with null progress counted as
                        // zero percent.
                        CompletableItemKPISnapshot(
                            this,
                            KPICompletion.fromPercentage(task.progress ?: Percentage.zero())
                        )
                    }
                }
            }
            is GoalModel -> {
                val goal = repositories.goals.getItem(item.id)?.toUIGoal(repositories, false)
                if (goal == null) {
                    CompletableItemKPISnapshot(this, KPICompletion.Error.InvalidKPIInfo)
                } else {
                    CompletableItemKPISnapshot(
                        this,
                        KPICompletion.fromPercentage(goal.progress ?: Percentage.zero())
                    )
                }
            }
            is ScheduledItemModel -> {
                val scheduledItem = repositories.scheduledItems.getItem(item.id)?.toUIScheduledItem(repositories, false)
                if (scheduledItem == null) {
                    CompletableItemKPISnapshot(this, KPICompletion.Error.InvalidKPIInfo)
                } else {
                    // Only calendar sessions give a valid completion; any other scheduled item
                    // kind still gets a snapshot, holding an invalid-info error.
                    CompletableItemKPISnapshot(
                        this,
                        when (scheduledItem) {
                            is UIScheduledItem.Planner.CalendarSession -> {
                                when (scheduledItem.completableState) {
                                    is CompletableItemState.Ended -> {
                                        // Ticked only when the session ended as Completed, so a
                                        // dismissed session shows as unticked.
                                        KPICompletion.Valid.Checkbox((scheduledItem.completableState is CompletableItemState.Ended.Completed))
                                    }
                                    CompletableItemState.OnDue -> {
                                        // Subtasks give completed over non-dismissed, e.g. 5
                                        // subtasks with 2 completed and 1 dismissed gives 2 of 4.
                                        // With no subtasks, the session is an unticked box.
                                        if (scheduledItem.subtasks.isNotEmpty()) {
                                            KPICompletion.simpleCount(
                                                scheduledItem.subtasks.count {
                                                    it.state is CompletableItemState.Ended.Completed
                                                },
                                                scheduledItem.subtasks.count {
                                                    it.state !is CompletableItemState.Ended.Dismissed
                                                }
                                            )
                                        } else {
                                            KPICompletion.Valid.Checkbox(false)
                                        }
                                    }
                                }
                            }
                            else -> KPICompletion.Error.InvalidKPIInfo
                        }
                    )
                }
            }
            else -> CompletableItemKPISnapshot(this, KPICompletion.Error.InvalidKPIInfo)
        }
    }
    is CompletableItemKPIInfo.Children -> {
        // The caller's result, null included, is returned unchanged.
        getForChildrenKPI()
    }
}

/**
 * Error completions map to null; each valid completion gives its own percentage.
 */
val CompletableItemKPISnapshot.percentageOrNull: Percentage? get() = when (val completion = completion) {
    is KPICompletion.Error -> null
    is KPICompletion.Valid -> completion.percentage
}

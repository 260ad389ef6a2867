/*
 * Saves a goal and keeps its timeline info in step with its state. run updates the relationships
 * of the goal as a container, saves the goal, then adjusts its timeline info. It reports the
 * goal's item and TimelineRecordModel as changed.
 */
package operation.goal

import entity.Goal
import entity.organizersForTimelineRecord
import entity.support.OnTimelineInfo
import entity.support.objective.GoalState
import entity.toItem

import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveGoal(val goal: Goal, val onTimelineInfo: OnTimelineInfo?, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        UpdateRelationshipsOfContainer(goal, repositories).run()
        repositories.save(goal)
        handleOnTimelineInfo()
        val item = goal.toItem()
        val result = UpdateEntityResult(
                item,
                listOf(TimelineRecordModel)
        )
        return result
    }

    private suspend fun handleOnTimelineInfo() {
        val state = goal.state
        if (state is GoalState.Single.Finalized) {
            SaveOnTimelineInfo(goal, repositories) {
                // A caller-supplied onTimelineInfo is used as is; otherwise the lambda's argument
                // is copied with the finalization time as dateTime and the goal's timeline
                // organizers.
                onTimelineInfo ?: it.copy(dateTime = state.finalizedAt, organizers = goal.organizersForTimelineRecord)
            }.run { state.finalizedAt }
        } else if (state is GoalState.Single.Active) {
            // For an active goal, the timeline info of its item is deleted; other states leave it
            // untouched.
            DeleteOnTimelineInfoOfTimelineItem(goal.toItem(), repositories).run()
        }
    }
}

/*
 * Persists a planning item, then brings its timeline info in line with its state, and reports the
 * item as an updated timeline item. The timeline step runs only after the repository save
 * completes, so a failed save skips it.
 */
package operation.planningItem

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

import entity.PlanningItem
import entity.support.OnTimelineInfo
import entity.support.PlanningItemState
import entity.toItem

import operation.UpdateEntityResult
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SavePlanningItem(val planningItem: PlanningItem, val onTimelineInfo: OnTimelineInfo?, val repositories: Repositories): Operation {
    fun run(): Single<UpdateEntityResult> {
        return completableFromCoroutine { repositories.save(planningItem) }
                .andThen(completableFromCoroutine {
                        when (val state = planningItem.state) {
                            is PlanningItemState.Finalized -> {
                                // createNewIfNeeded hands SaveOnTimelineInfo the Finalized state's
                                // date-time, read again from the item through a safe cast.
                                SaveOnTimelineInfo(planningItem, repositories, {
                                    // A caller-supplied info wins; otherwise the info given to
                                    // this lambda is copied with the finalized date-time and the
                                    // item's current organizers.
                                    onTimelineInfo ?: it.copy(dateTime = state.dateTime, organizers = planningItem.organizers)
                                }).run(createNewIfNeeded = { (planningItem.state as? PlanningItemState.Finalized)?.dateTime })
                            }
                            PlanningItemState.OnDue -> DeleteOnTimelineInfoOfTimelineItem(planningItem.toItem(), repositories).run()
                        }
                })
                .asSingle(UpdateEntityResult.timelineItem(planningItem.toItem()))
    }
}

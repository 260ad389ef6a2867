/*
 * Deletes a planning item by id along with its media, its scheduled date items and its timeline
 * info, then deletes the item itself. Each step becomes a Single of UpdateEntityResult, and run
 * merges them into one result.
 */
package operation.planningItem

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.concat
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import entity.PlanningItem
import entity.toItem
import entity.support.Item
import entity.support.toItem

import operation.UpdateEntityResult
import operation.merge
import operation.scheduledDateItem.DeleteScheduledDateItem
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem

import org.welvitra.diary.appcore.business.operation.photo.DeleteOrMarkAsDeletingMediasOfContainer
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class DeletePlanningItem(
        val planningItem: String,
        val repositories: Repositories
) : Operation {

    /**
     * Rebuilt on each access from the id string and PlanningItemModel.
     */
    private val item: Item<PlanningItem>
        get() = planningItem.toItem(PlanningItemModel)

    // Runs each deletion step in sequence and merges their results.
    fun run(): Single<UpdateEntityResult> {
        // concat subscribes to each Single only after the previous one succeeds, so the planning
        // item record is deleted last, and an error in any step stops the steps after it.
        return concat(
                DeleteOrMarkAsDeletingMediasOfContainer(item, repositories).run().asSingle(UpdateEntityResult.empty()),
                repositories.scheduledDateItems.queryCast(QueryBuilder.scheduledDateItemsOfPlanningItem(planningItem)).flatMap {
                    // The result lists every scheduled date item found before any is deleted; if
                    // none are found, the list is empty and no delete runs.
                    val updateDatabaseResult = UpdateEntityResult(it.map { it.toItem() })
                    it.flatMapCompletableEach {
                        DeleteScheduledDateItem(it.id, repositories).run().asCompletable()
                    }.asSingle(updateDatabaseResult)
                },
                completableFromCoroutine { DeleteOnTimelineInfoOfTimelineItem(item, repositories).run() }.asSingle(UpdateEntityResult(emptyList(), listOf(TimelineRecordModel))),
                repositories.planningItems.delete(planningItem).asSingle(UpdateEntityResult.items(this.item))
        ).toList().map { it.merge() }
    }
}

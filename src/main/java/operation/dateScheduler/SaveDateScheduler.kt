/*
 * Saves a date scheduler only after the relationships of its container have been updated, then
 * reports what changed. Both steps are coroutines wrapped as Completables and chained, so the save
 * starts only once the relationship update has finished.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single

import entity.DateScheduler
import entity.toItem
import entity.support.dateScheduler.itemOrNull

import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

class SaveDateScheduler(val entity: DateScheduler, val repositories: Repositories) : Operation {
    /**
     * The result lists the scheduler and its linked item, plus the models to refresh: scheduled
     * date items, the scheduler's own model and the item's model. listOfNotNull drops the item
     * entries when itemOrNull is null.
     */
    fun run(): Single<UpdateEntityResult> =
            completableFromCoroutine { UpdateRelationshipsOfContainer(entity, repositories).run() }
            .andThen(completableFromCoroutine { repositories.save(entity) }.asSingle(UpdateEntityResult(listOfNotNull(entity.toItem(), entity.itemOrNull),
                    listOfNotNull(ScheduledDateItemModel, entity.model(), entity.itemOrNull?.model))))
}

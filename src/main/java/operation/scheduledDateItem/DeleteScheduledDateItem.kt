/*
 * Removes one scheduled date item together with the data attached to it. Timeline info is deleted
 * first. Then, if the item loads, its relationships, each media asset container, its search index
 * entry and finally the record itself are removed in that order. The whole chain resolves to an
 * UpdateEntityResult naming the item's ID.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.concat
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.Single
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import operation.media.DeleteAssetsContainer
import operation.search.DeleteEntityIndex
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.business.operation.photo.DeleteRelationshipsOfDeletingContainer
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class DeleteScheduledDateItem(
    val id: String,
    val repositories: Repositories
) : Operation {

        fun run(): Single<UpdateEntityResult> {

                // concat runs the steps one after another. If getItem finds nothing, the Maybe is
                // empty, so the inner steps are skipped but the chain still completes.
                val deleteStuffs = concat(
                        completableFromCoroutine { DeleteOnTimelineInfoOfTimelineItem(id.toItem(ScheduledDateItemModel), repositories).run() },
                        repositories.scheduledDateItems.getItem(id).flatMapCompletable { scheduledDateItem ->
                                concat(
                                        DeleteRelationshipsOfDeletingContainer(scheduledDateItem.toItem(), repositories).run(),
                                        scheduledDateItem.medias.flatMapCompletableEach {
                                                // Each attached media container gets its own
                                                // deletion, and flatMapCompletableEach combines
                                                // them.
                                                completableFromCoroutine { DeleteAssetsContainer(it, repositories).run() }
                                        },
                                        completableFromCoroutine { DeleteEntityIndex(id.toItem(ScheduledDateItemModel), repositories).run() },
                                        repositories.scheduledDateItems.delete(id)
                                )
                        }
                )
                // The result is built from the ID alone, so it is emitted even when no stored item
                // was found; if any step fails, the Single errors instead.
                return deleteStuffs.asSingle(UpdateEntityResult(
                        id.toItem(ScheduledDateItemModel)
                ))
        }
}

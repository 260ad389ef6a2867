/*
 * Deletes one organizer item together with what hangs off it. The entity is loaded first. If it
 * implements ContainMedia its media are removed, then its database row is deleted through the
 * repository for item.model, and then its search index entry is removed.
 */
package operation.entity

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.single.asMaybe

import entity.ContainMedia
import entity.Organizer
import entity.support.Item
import entity.toItem

import operation.UpdateEntityResult
import operation.search.DeleteEntityIndex

import org.welvitra.diary.appcore.business.operation.photo.DeleteOrRemoveMediasOfDeletingContainer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class DeleteDetailItem(val item: Item<Organizer>, val repositories: Repositories): Operation {
    fun run(): Maybe<UpdateEntityResult> {
        // notNull turns a null lookup into an empty Maybe, so flatMap and every deletion below are
        // skipped.
        return singleFromCoroutine { repositories.getItem(item) }.notNull()
                .flatMap { entity ->
                    // media of the entity go first, then the entity itself and its search index
                    val deleteMedia = if (entity is ContainMedia) {
                        DeleteOrRemoveMediasOfDeletingContainer(container = entity, repositories = repositories).run()
                    } else {
                        // Completes immediately, letting the chain go straight to the row deletion
                        // for entities without media.
                        completableOfEmpty()
                    }
                    val updateDatabase = completableFromCoroutine { repositories.forModel(item.model).delete(item.id) }
                    // Its run is deferred inside completableFromCoroutine, so it only starts after
                    // the row delete completes. A failure in any earlier step stops the later ones
                    // and errors the Maybe.
                    val deleteIndex = DeleteEntityIndex(item, repositories)

                    // UpdateEntityResult(item) is emitted only after media, row and index
                    // deletion all complete.
                    deleteMedia.andThen(updateDatabase.andThen(completableFromCoroutine { deleteIndex.run() })).asSingle(UpdateEntityResult(item)).asMaybe()
                }
    }
}

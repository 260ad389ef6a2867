/*
 * Saves an entity through the repository picked by its model and, when the entity is Commentable,
 * then copies its detail items into the timeline entry of each of its comments. The comment step
 * starts only after the save completes, so a failed save skips it.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.business.operation.timeline.UpdateTimelineEntryDetailItems
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class SaveEntity(val entity: Entity, val repositories: Repositories): Operation {
    fun run(): Completable {
        // The if below is evaluated when run() builds the chain, not when the save finishes; for
        // non-Commentable entities an empty Completable keeps the chain uniform.
        return repositories.forModel(entity.model()).save(entity)
            .andThen(
                if (entity is Commentable) {
                    saveCommentDetailItems(entity)
                } else Completable.complete()
            )
    }

    // Propagates the entity's detail items to the timeline entries of its comments
    private fun saveCommentDetailItems(commentable: Commentable): Completable {
        // Flattens the queried comment collection into single items and runs one update per
        // comment; the result completes once every update has completed, completes at once when
        // there are no comments, and fails on the first error.
        return repositories.comments.query(QueryBuilder.commentsOfCommentable(commentable)).flatMapObservable {
            it.toIterableObservable()
        }.flatMapCompletable { UpdateTimelineEntryDetailItems(it, entity.detailItems, repositories).run() }
    }
}

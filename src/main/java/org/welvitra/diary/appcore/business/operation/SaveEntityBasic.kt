/*
 * Saves an entity through the repository chosen for its model. If the entity is commentable, it
 * then finds its comments and rewrites each one's timeline detail items to match the entity's.
 * Both steps form one Completable, so nothing runs until it is subscribed. The comment updates
 * begin only after the save completes.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable
import org.welvitra.diary.appcore.business.operation.timeline.UpdateTimelineEntryDetailItems
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.NewRepository
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class SaveEntityBasic(val entity: Entity, val repositories: Repositories): Operation {

    /**
     * Each queried comment is emitted on its own. flatMapCompletable merges the per-comment
     * updates, so the result completes once all of them do and fails if any one fails.
     */
    private fun findCommentsAndUpdateDetailItems(commentable: Commentable): Completable {
        return repositories.comments
                .queryDeprecated(QueryBuilder.commentsOfCommentable(commentable))
                .flatMapObservable { it.toIterableObservable() }
                .flatMapCompletable { comment ->
                    UpdateTimelineEntryDetailItems(comment, entity.detailItems, repositories).run()
                }
    }

    /**
     * The comment chain is built when run is called, but andThen subscribes to it only after save
     * completes.
     */
    fun run(): Completable = repositories.forModel(entity.model()).save(entity)
            .andThen(
                    if (entity is Commentable) {
                        findCommentsAndUpdateDetailItems(entity)
                    } else completableOfEmpty()
            )
}

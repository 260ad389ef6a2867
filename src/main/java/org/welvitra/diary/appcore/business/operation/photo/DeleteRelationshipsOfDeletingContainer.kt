/*
 * Builds a Completable that removes every relationship pointing at a given container, and cleans
 * up media that would be left unreferenced. It first queries the container's relationships.
 * Non-media relationships are deleted by id. For each media relationship it looks up every
 * relationship of that media, deletes the one tied to this container, and then removes the media's
 * assets only if this container held all of them.
 */
package org.welvitra.diary.appcore.business.operation.photo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.delaySubscription
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.flatMapCompletable
import data.repository.QuerySpec
import entity.Entity
import entity.Relationship
import entity.support.Item
import operation.media.DeleteAssetsContainer
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DeleteRelationshipsOfDeletingContainer(container: Item<Entity>, val repositories: Repositories) : Operation {
    val container: Item<Entity> = container

    fun run(): Completable {
        // Nothing runs until the returned Completable is subscribed, and the relationship query
        // happens at that point.
        return singleFromCoroutine { repositories.relationships.query(QuerySpec.relationshipsOfContainer(container)) }.flatMapCompletable { relationships ->
            relationships.flatMapCompletableEach { relationship ->
                when (relationship) {
                    is Relationship.Media -> {
                        // This queries relationships by media, not by container, so links from
                        // other containers to the same media are visible for the sharing check
                        // below.
                        repositories.relationships.queryCast(QuerySpec.mediaRelationshipsOfMedia(relationship.validSchemaMedia)).flatMapCompletable { mediaRelationships ->
                            val deleteMediaRelationships = deleteMediaRelationshipWithTheContainer(mediaRelationships)

                            // The media's assets are removed only when no other container still references it
                            val deleteAssets = if (mediaRelationships.all { it.container == container }) {
                                // The asset deletion is subscribed 100 ms late on the ios
                                // scheduler.
                                DeleteAssetsContainer(relationship.validSchemaMedia, repositories).run()
                                    .delaySubscription(100.toDuration(DurationUnit.MILLISECONDS), DI.schedulers.ios)
                            } else {
                                completableOfEmpty()
                            }

                            // The andThen call means the asset deletion starts only after the
                            // relationship deletion completes.
                            deleteMediaRelationships.andThen(deleteAssets)
                        }
                    }
                    else -> {
                        completableFromCoroutine { repositories.relationships.delete(relationship.id) }
                    }
                }
            }
        }
    }

    /**
     * Only the first relationship matching this container is deleted; any duplicates stay. With no
     * match it returns an empty Completable.
     */
    private fun deleteMediaRelationshipWithTheContainer(relationships: List<Relationship.Media>): Completable {
        return relationships.firstOrNull { it.container == this.container }?.let {
            completableFromCoroutine { repositories.relationships.delete(it.id) }
        } ?: completableOfEmpty()
    }

}

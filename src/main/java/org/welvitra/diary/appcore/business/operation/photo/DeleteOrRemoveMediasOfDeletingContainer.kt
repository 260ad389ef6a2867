/*
 * Handles each media of a container that is being deleted. isRelationshipsEnabled reads each
 * media's local storing data to decide whether it takes part in relationships; medias on older
 * schemas are skipped. For the others, the relationship to this container is removed. The media's
 * assets are deleted only when no other container holds it. flatMapCompletableEach builds one
 * chain per media over container.medias.
 */
package org.welvitra.diary.appcore.business.operation.photo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.delaySubscription
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.flatMapCompletable

import data.repository.QuerySpec

import entity.ContainMedia
import entity.Media
import entity.Relationship
import entity.support.Item
import entity.toItem

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import operation.media.DeleteAssetsContainer

import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class DeleteOrRemoveMediasOfDeletingContainer(val container: ContainMedia, val repositories: Repositories) : Operation {

    fun run(): Completable =
        container.medias
            .flatMapCompletableEach { media ->
                isRelationshipsEnabled(media)
                    .flatMapCompletable { relationshipsEnabled ->
                        if (relationshipsEnabled) {
                            // The all check runs on the list fetched before the delete, so it
                            // still includes this container's own relationship. Example: sources
                            // held only by this container give true and the assets are deleted; a
                            // second container gives false. An empty list also gives true. The
                            // asset deletion is subscribed 100 ms late on DI.schedulers.ios.
                            repositories.relationships.queryCast(QuerySpec.mediaRelationshipsOfMedia(media)).flatMapCompletable { mediaSources ->
                                // Media assets are deleted only when the deleting container is the only one holding the media
                                deleteMediaRelationshipWithTheContainer(mediaSources).andThen(
                                    if (mediaSources.all { it.container == container.toItem() }) DeleteAssetsContainer(media, repositories).run().delaySubscription(100.toDuration(DurationUnit.MILLISECONDS), DI.schedulers.ios) else completableOfEmpty()
                                )
                            }
                        } else completableOfEmpty()
                    }
            }

    /**
     * Only the first relationship that matches this container is deleted. If none match, the
     * Completable completes without doing anything.
     */
    private fun deleteMediaRelationshipWithTheContainer(sources: List<Relationship.Media>): Completable =
        sources.find{ it.container == container.toItem() }.let { relationshipToDelete ->
            if (relationshipToDelete == null) {
                completableOfEmpty()
            } else {
                relationshipToDelete.let {
                    completableFromCoroutine { repositories.relationships.delete(it.id) }
                }
            }
        }

    /**
     * If no local storing data is emitted, the Maybe is empty and run's flatMapCompletable
     * completes for that media without changes. Any model other than PhotoModel or VideoModel
     * throws while run builds its chain.
     */
    private fun isRelationshipsEnabled(photo: Item<out Media>): Maybe<Boolean> =
        when (photo.model) {
            // Photos count as relationship-enabled from schema 8 and videos from schema 3. For
            // example, a photo at schema 7 is skipped.
            PhotoModel -> repositories.photos
                .getLocalStoringData(photo.id)
                .map { it.metaData.schema >= 8 }
            VideoModel -> repositories.videos
                .getLocalStoringData(photo.id)
                .map { it.metaData.schema >= 3 }
            else -> throw IllegalArgumentException()
        }

}

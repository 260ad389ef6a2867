/*
 * Brings the stored Mention relationships of a media container in line with its current medias
 * list. run loads the container's existing media relationships, then concat runs two phases
 * strictly in order. First, each relationship whose media id is no longer in container.medias is
 * deleted. If that media then has no media relationships left, its assets are deleted too. Second,
 * a mention relationship is built for every id in container.medias, and the whole list is saved in
 * one call.
 */
package operation.relationship

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.concat
import com.badoo.reaktive.single.flatMapCompletable

import data.repository.QuerySpec

import entity.ContainMedia
import entity.Relationship
import entity.support.Item
import entity.entityData.RelationshipData
import entity.toItem

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

import operation.media.DeleteAssetsContainer

class UpdateMediaRelationshipsOfContainer(
    val container: ContainMedia,
    val repositories: Repositories
): Operation {

    /**
     * Example: stored relationships point to medias a and b, and medias is [b, c]. a's
     * relationship is deleted and a is checked for leftovers, then relationships for b and c are
     * saved.
     */
    fun run(): Completable = singleFromCoroutine { repositories.relationships.queryCast<Relationship.Mention>(QuerySpec.mediaRelationshipsOfContainer(container.toItem())) }.flatMapCompletable { relationshipMedias ->
        // Remove relationships to medias no longer in the container, deleting assets of medias left without any container
        concat(relationshipMedias.filterNot { container.medias.contains(it.item.id) }.flatMapCompletableEach { toRemove ->
            completableFromCoroutine { repositories.relationships.delete(toRemove.id) }
                .andThen(singleFromCoroutine { repositories.relationships.query(QuerySpec.mediaRelationshipsOfMedia(toRemove.item.id)) }.flatMapCompletable {
                    // The leftover query runs after the delete, so a media whose only relationship
                    // was the one just removed yields an empty list. The Item is always built with
                    // JIFileModel here.
                    if (it.isEmpty()) completableFromCoroutine { DeleteAssetsContainer(Item(JIFileModel, toRemove.item.id), repositories).run() } else completableOfEmpty()
                })
        }, container.medias.map { RelationshipData.mention(Item(JIFileModel, it), container.toItem()).toEntity(null, repositories) }.let { newRelationships ->
            completableFromCoroutine { repositories.relationships.save(newRelationships) }
        })
    }

}

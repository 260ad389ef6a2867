/*
 * Moves every media relationship held by fromContainer over to toContainer. run queries the
 * relationships of fromContainer, sets each one's container to toContainer through update, and
 * saves them as one batch. It then emits an UpdateEntityResult that names both containers and the
 * relationship model.
 */
package operation.relationship

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap

import data.repository.QuerySpec

import entity.Entity
import entity.support.Item

import operation.UpdateEntityResult

import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class TransferMediaRelationshipsToAnotherContainer(fromContainer: Item<out Entity>, toContainer: Item<out Entity>, val repositories: Repositories):
    Operation {
    /**
     * The unchecked cast drops the out projection, so the item can be assigned as a relationship
     * container; because of erasure nothing is checked at runtime.
     */
    val fromContainer = fromContainer as Item<Entity>
    val toContainer = toContainer as Item<Entity>

    /**
     * The result is emitted only after save completes. If the query finds no relationships, save
     * gets an empty list and the result still names both containers.
     */
    fun run(): Single<UpdateEntityResult> =
        singleFromCoroutine { repositories.relationships.query(QuerySpec.mediaRelationshipsOfContainer(fromContainer)) }.flatMap { mediaSources ->
            completableFromCoroutine { repositories.relationships
                .save(mediaSources.map { it.update(repositories) { container = toContainer } }) }
                .asSingle(UpdateEntityResult(listOf(fromContainer, toContainer), listOf(RelationshipModel)))
        }
}

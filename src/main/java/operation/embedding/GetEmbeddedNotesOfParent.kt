/*
 * Loads the quick-access embeddings attached to a parent item from the embeddings repository and
 * sorts them by their order. One method returns these domain objects, and the other builds on it
 * to convert each note into its UI form with a further repository lookup, all inside a Single
 * chain.
 */
package operation.embedding

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingNote

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

class GetEmbeddedNotesOfParent(parent: Item<out Entity>, val repositories: Repositories): Operation {
    /**
     * The parent is cast once so that later calls can use it as Item<Entity>; the cast is
     * unchecked because of generic erasure.
     */
    val parent = parent as Item<Entity>

    /**
     * The repository query runs in a coroutine wrapped as a Single, and the matches are then
     * sorted by their order.
     */
    fun run(): Single<List<Embedding.QuickAccess>> {
        return singleFromCoroutine { repositories.embeddings.queryCast<Embedding.QuickAccess>(QuerySpec.embeddingNotesOfParent(parent)) }.map { embeddedNotes ->
            embeddedNotes.sortByOrder()
        }
    }

    fun runForUI(): Single<List<UIEmbedding.QuickAccess>> {
        // Each sorted note is turned into its UI form with a repository lookup; notes without one are
        // dropped.
        return run().flatMap {  embeddedNotes ->
            embeddedNotes.flatMapMaybeEach { singleFromCoroutine { it.toUIEmbeddingNote(repositories) }.notNull() }
        }
    }
}

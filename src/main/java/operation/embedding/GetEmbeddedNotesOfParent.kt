package operation.embedding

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
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

class GetEmbeddedNotesOfParent(parent: Item<out Entity>, val repositories: Repositories): Operation {
    /**
     * Unchecked cast so the parent fits the Item<Entity> query parameter.
     */
    val parent = parent as Item<Entity>

    fun run(): Single<List<Embedding.Note>> {
        // The notes are sorted by their stored order after the query returns.
        return repositories.embeddings.queryCast(QuerySpec.embeddingNotesOfParent(parent)).map { embeddedNotes ->
            embeddedNotes.sortByOrder()
        }
    }

    fun runForUI(): Single<List<UIEmbedding.Note>> {
        // Each sorted note is turned into its UI form with a repository lookup.
        return run().flatMap {  embeddedNotes ->
            embeddedNotes.flatMapSingleEach { it.toUIEmbeddingNote(repositories) }
        }
    }
}

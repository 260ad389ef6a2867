/*
 * Builds a default private text note embedding for a parent entity, turns it into an entity, saves
 * it through SaveEmbedding, and returns the note together with the save result.
 */
package operation.embedding

import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.support.RichContent
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class PrepareDefaultPrivateNote(parent: Item<Entity>, val content: RichContent, val repositories: Repositories): Operation {
    val parent: Item<Entity>
    init {
        this.parent = parent
    }
    suspend fun run(): Pair<Embedding.QuickAccess.PrivateNote.Text.Default, UpdateEntityResult> {
        val embedding = EmbeddingData.defaultPrivateNote(parent, content, null, null).toEntity(null, repositories)
        val result = SaveEmbedding(embedding, repositories).run()
        // The save has already run when this cast executes, so a non-matching subtype from
        // toEntity throws only after the embedding is stored.
        return (embedding as Embedding.QuickAccess.PrivateNote.Text.Default) to result
    }
}

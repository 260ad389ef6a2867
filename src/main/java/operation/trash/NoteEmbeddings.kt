/*
 * Returns embeddings by passing the cascade's entity to collectEmbeddings.
 */
package operation.trash

import entity.Embedding

internal suspend fun CollectCascadeData.noteEmbeddings(): List<Embedding> =
    collectEmbeddings(entity)

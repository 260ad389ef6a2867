/*
 * Returns embeddings by passing the receiver's entity to collectEmbeddings.
 */
package operation.trash

import entity.Embedding

internal suspend fun CollectCascadeData.collectGoalEmbeddings(): List<Embedding> =
    collectEmbeddings(entity)

/*
 * Makes the same collectEmbeddings call on the entity that noteEmbeddings makes.
 */
package operation.trash

import entity.Embedding

internal suspend fun CollectCascadeData.organizerEmbeddings(): List<Embedding> =
    collectEmbeddings(entity)

package operation.trash

import entity.Embedding

/** Step: Embeddings — collect embeddings for this Task. */
internal class EmbeddingsForTask(
  private val data: CollectCascadeData,
) {
  /**
   * Embeddings are looked up by the whole entity, not its id.
   */
  suspend operator fun invoke(): List<Embedding> =
    data.collectEmbeddings(data.entity)
}

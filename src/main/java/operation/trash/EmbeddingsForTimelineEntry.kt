package operation.trash

import entity.Embedding

/** Step: Embeddings — collect embeddings for this TimelineEntry. */
internal class EmbeddingsForTimelineEntry(
  private val data: CollectCascadeData,
) {
  /**
   * Same embeddings collector as the Task step, applied to the entry.
   */
  suspend operator fun invoke(): List<Embedding> =
    data.collectEmbeddings(data.entity)
}

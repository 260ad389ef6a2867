package operation.trash

import entity.Comment
import entity.TimelineRecord

/** Step: Comments — comments of this TimelineEntry and their timeline records. */
internal class CommentsResultForTimelineEntry(
  private val data: CollectCascadeData,
) {
  /**
   * Keyed by id; the pair holds comments first, then records, reversed from the timeline steps.
   */
  suspend operator fun invoke(): Pair<List<Comment>, List<TimelineRecord>> =
    data.collectCommentsAndTheirTimelineRecords(data.entity.id)
}

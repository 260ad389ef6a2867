package operation.trash

import entity.Comment
import entity.TimelineRecord

/** Step: Timeline — TimelineRecords + comments attached to the Task. */
internal class TimelineResultForTask(
  private val data: CollectCascadeData,
) {
  /**
   * Unlike the ScheduledItem step, there is no subtype check, so every Task collects its timeline.
   */
  suspend operator fun invoke(): Pair<List<TimelineRecord>, List<Comment>> =
    data.collectTimelineAndCommentsForItem(data.entity)
}

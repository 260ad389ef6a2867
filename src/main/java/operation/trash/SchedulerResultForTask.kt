package operation.trash

/**
 * Step: Sessions — collect the schedulers for this Task and cascade through them.
 */
internal class SchedulerResultForTask(
  private val data: CollectCascadeData,
) {
  /**
   * Returns a full Result rather than a list, because it cascades through the schedulers.
   */
  suspend operator fun invoke(): CollectCascadeData.Result =
    data.collectSchedulersAndCascade()
}

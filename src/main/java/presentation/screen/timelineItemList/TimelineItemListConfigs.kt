package presentation.screen.timelineItemList

/**
 * Sealed so a when over these configs can cover every case without an else branch; each variant
 * carries the ID that scopes the list.
 */
sealed class TimelineItemListConfigs {
    /**
     * Configs for the timeline item list of tracking records.
     *
     * @param tracker The ID of the tracker.
     */
    data class TrackingRecord(val tracker: String) : TimelineItemListConfigs()

    /**
     * Configs for the timeline item list of a task instance.
     *
     * @param task The ID of the task.
     */
    data class TaskInstance(val task: String) : TimelineItemListConfigs()

    /**
     * Configs for the timeline item list of tasks.
     *
     * @param ofScheduler The ID of the scheduler. Can be null.
     */
    data class Task(val ofScheduler: String?) : TimelineItemListConfigs()
}

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * One habit record for the timeline. Entity, title, timeline info and swatch also go to
 * RDUITimelineItem. completionsGoal, todayStreaks and todayProgress may be null.
 */
data class RDUIHabitRecord(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val onTimelineInfo: RDUIOnTimelineInfo?,
    val date: RDDateTimeDate,
    val daysFromStart: Int,
    val habit: RDUIItem,
    val habitOrder: Double,
    val isSuccess: Boolean,
    override val swatch: RDSwatch,
    val completions: Double,
    val completionsGoal: Int?,
    val todayStreaks: Int?,
    val todayProgress: RDPercentage?
): RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch)

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * One habit record for the timeline. Entity, title, timeline info and swatch also go to
 * RDUITimelineItem. todayStreaks may be null.
 */
data class RDUIHabitRecord(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val onTimelineInfo: RDUIOnTimelineInfo?,
    val habit: RDUIItem,
    val habitOrder: Double,
    val slots: List<RDSlotState>,
    val slotsGoal: Int,
    val date: RDDateTimeDate,
    val daysFromStart: Int,
    val isSuccess: Boolean,
    override val swatch: RDSwatch,
    val connectedTracker: RDItem?,
    val trackingRecords: List<String>,
    val todayStreaks: Int?
): RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch)

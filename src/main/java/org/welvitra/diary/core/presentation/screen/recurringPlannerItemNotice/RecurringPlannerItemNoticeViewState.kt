/*
 * Holds the mutable data behind the recurring planner item notice screen. It starts out empty with
 * isLoading set to true. gotData fills every field in one call, clears the loading flag and only
 * then asks for a render, so the screen draws after all fields are set.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import entity.Embedding
import entity.Note
import entity.Scheduler
import entity.support.ScheduledItemIdentifier
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import operation.habit.HabitRotationContext
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * Every field defaults to null, an empty list or an empty title, so a fresh state stands for the
 * loading screen until gotData runs.
 */
class RecurringPlannerItemNoticeViewState(
    var item: UIScheduledItem.Planner? = null,
    var scheduler: UIItem<out Scheduler>? = null,
    var schedulerEntity: Scheduler? = null,
    var habitContext: HabitRotationContext? = null,
    var currentSubtask: UIEmbedding.SubtaskNode.Subtask? = null,
    var nextSubtask: UIEmbedding.SubtaskNode.Subtask? = null,
    var sectionPath: List<UIItem.Valid<out Embedding>> = listOf(),
    var linkedCollections: List<UIItem.Valid<Note.Collection>> = listOf(),
    var isLoading: Boolean = true,
    var headerTitle: String = "",
    var upcomingItemIdentifier: ScheduledItemIdentifier? = null,
) : ViewState() {

    /**
     * Adds no reset of its own, so only what the base class clears is reset here.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(
        item: UIScheduledItem.Planner,
        scheduler: UIItem<out Scheduler>?,
        schedulerEntity: Scheduler?,
        headerTitle: String,
        upcomingItemIdentifier: ScheduledItemIdentifier?,
        habitContext: HabitRotationContext?,
        currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
        nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
        sectionPath: List<UIItem.Valid<out Embedding>>,
        linkedCollections: List<UIItem.Valid<Note.Collection>>,
    ): RecurringPlannerItemNoticeViewState {
        isLoading = false
        this.item = item
        this.scheduler = scheduler
        this.schedulerEntity = schedulerEntity
        this.headerTitle = headerTitle
        this.upcomingItemIdentifier = upcomingItemIdentifier
        this.habitContext = habitContext
        this.currentSubtask = currentSubtask
        this.nextSubtask = nextSubtask
        this.sectionPath = sectionPath
        this.linkedCollections = linkedCollections
        // Rendering comes after every assignment, so content never draws with a mix of old and new
        // values.
        renderContent()
        return this
    }
}

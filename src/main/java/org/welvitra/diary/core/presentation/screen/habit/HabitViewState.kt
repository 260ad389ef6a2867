/*
 * Holds the habit screen's mutable state, filled in by three got* methods. Each method stores its
 * inputs, calls renderContent() and returns the same instance so calls can be chained. The habit
 * data must arrive through gotData before habit, ui or data are read.
 */
package org.welvitra.diary.core.presentation.screen.habit

import entity.Habit
import entity.entityData.HabitData
import entity.support.ui.UIHabit
import entity.support.ui.UIHabitRecord
import entity.support.ui.UITrackingRecord
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.ViewState

class HabitViewState(
        val entityId: String,
        var month: DateTimeMonth,
        var dayOfMonthHabitRecordsOfMonth: Map<DateTimeDate, UIHabitRecord> = mapOf(),
        var recordOfSelectedDate: UIHabitRecord? = null,
        var trackingRecordOfDate: UITrackingRecord? = null,
        var notifyReadyToFinish: Boolean = false
) : ViewState() {
    lateinit var ui: UIHabit
    lateinit var data: HabitData
    var initialized = false

    /**
     * Reading this before gotData throws, because ui is lateinit; initialized tells callers
     * whether it is set.
     */
    val habit: Habit
        get() = ui.entity

    fun gotData(habit: UIHabit, data: HabitData): HabitViewState {
        this.ui = habit
        this.data = data
        initialized = true
        renderContent()
        // A missing percentage counts as 0.0, so with base1Double 1.0 and an OnGoing state the
        // flag becomes true, while null leaves it false. Nothing here clears the flag.
        if (habit.percentage?.base1Double?: 0.0 >= 1 && habit.entity.state == HabitState.OnGoing) {
            notifyReadyToFinish = true
        }
        return this
    }

    fun gotDateInfo(uiDateHabit: UIHabitRecord?, trackingRecord: UITrackingRecord?): HabitViewState {
        this.recordOfSelectedDate = uiDateHabit
        this.trackingRecordOfDate = trackingRecord
        renderContent()
        return this
    }

    fun gotMonthInfo(month: DateTimeMonth, habitRecords: Map<DateTimeDate, UIHabitRecord>): HabitViewState {
        this.month = month
        this.dayOfMonthHabitRecordsOfMonth = habitRecords
        renderContent()
        return this
    }

    /**
     * This is the only place that clears notifyReadyToFinish, so the flag only fires again after a
     * reset.
     */
    override fun reset() {
        super.reset()
        notifyReadyToFinish = false
    }
}

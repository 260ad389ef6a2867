/*
 * Holds the mutable schedule and its ui model for the repeat schedule screen.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import component.schedule.RepeatSchedule
import entity.ui.UIRepeatSchedule
import org.welvitra.diary.core.component.architecture.ViewState

class RepeatScheduleViewState (
    var value: RepeatSchedule?,
    var ui: UIRepeatSchedule? = null
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Overwrites both fields in place, triggers a render and returns this same object, not a copy.
     */
    fun gotData(value: RepeatSchedule?, ui: UIRepeatSchedule?): RepeatScheduleViewState {
        this.value = value
        this.ui = ui
        renderContent()
        return this
    }
}

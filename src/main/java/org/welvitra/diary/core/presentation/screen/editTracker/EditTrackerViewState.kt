/*
 * Extends the generic entity-edit state with a reminders list that is replaced as a whole, and
 * each replacement triggers a content render.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import component.architecture.editEntity.EditEntityViewState
import entity.Tracker
import entity.support.ui.UIDateScheduler
import org.welvitra.diary.appcore.entity.support.TrackerModel

class EditTrackerViewState constructor(
        isNew: Boolean,
        reminders: List<UIDateScheduler> = listOf()
) : EditEntityViewState<Tracker>(isNew, TrackerModel) {

    var reminders = reminders


    override fun reset() {
        super.reset()
    }


    fun gotReminders(reminders: List<UIDateScheduler>): EditTrackerViewState {
        this.reminders = reminders
        renderContent()
        // Returns itself so calls can be chained.
        return this
    }

}

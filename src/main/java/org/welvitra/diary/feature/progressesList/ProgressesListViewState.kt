/*
 * Holds the list screen's state: the progresses and two change markers that reset clears. Updates
 * change this instance and return it, so every caller shares one object.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.action.ItemsUpdated

class ProgressesListViewState(var progressesUpdated: Boolean = false,
                              var progresses: List<Progress> = emptyList(),
                              var itemsUpdated: ItemsUpdated? = null)
    : ViewState() {

    override fun reset() {
        super.reset()

        // The progresses list survives reset; only the markers for the last change are cleared.
        itemsUpdated = null
        progressesUpdated = false
    }

    fun updateProgresses(progresses: List<Progress>): ProgressesListViewState {
        progressesUpdated = true
        this.progresses = progresses
        return this
    }

    fun itemsUpdated(update: ItemsUpdated): ProgressesListViewState {
        this.itemsUpdated = update
        return this
    }
}

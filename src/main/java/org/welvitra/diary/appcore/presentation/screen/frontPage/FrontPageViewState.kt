/*
 * Mutable front-page state. Each mutator sets flags on this same instance and returns it, so the
 * result composer returns the updated object.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.ViewState

data class FrontPageViewState(
        var ad: Any? = null,
        var onPickingEntries:Boolean = false,
        var onPickingEntriesToggled:Boolean = true,
        var queryTodosSuccess: Boolean = false,
        var todoEmpty: Boolean = false
) : ViewState() {
    /**
     * Clears the one-shot flags so a toggle or query outcome is reported only until the next
     * reset. onPickingEntries is kept. onPickingEntriesToggled starts as true before the first
     * reset.
     */
    override fun reset() {
        super.reset()
        onPickingEntriesToggled = false
        queryTodosSuccess = false
        todoEmpty = false
    }

    fun stopPickingEntries(): FrontPageViewState {
        onPickingEntries = false
        onPickingEntriesToggled = true
        return this
    }

    fun queryTodosSuccess(): FrontPageViewState {
       queryTodosSuccess = true
        return this
    }

    fun todoEmpty(): FrontPageViewState {
        todoEmpty = true
        return this
    }

    fun startPickingEntries(): FrontPageViewState {
        onPickingEntries = true
        onPickingEntriesToggled = true
        return this
    }

}

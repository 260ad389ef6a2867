/*
 * Turns the screen's event stream into action streams. Each of three event types is picked out of
 * the shared stream and mapped to a JustResult carrying the matching result value.
 */
package org.welvitra.diary.screen.entriesCollection

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult

class EntriesCollectionEventComposer: BaseEventComposer<EntriesCollectionEvent>() {

    /**
     * Returns three separate streams, one per event type. Events of any other type match no ofType
     * filter, so they yield no action here.
     */
    override fun toActionObservable(events: Observable<EntriesCollectionEvent>): ArrayList<Observable<out Action>> {
        val switchToEditModeActions = events.ofType(SwitchToEditModeEvent::class.java).map { JustResult(ToSwitchToEditMode(it.editingEntry)) }
        val switchToViewModeActions = events.ofType(SwitchToViewModeEvent::class.java).map { JustResult(ToSwitchToViewMode()) }
        val applyColorPalate = events.ofType(ColorPalateChangedEvent::class.java).map { JustResult(ToApplyColorPalate(it.colorPalate)) }
        return arrayListOf(switchToEditModeActions, switchToViewModeActions, applyColorPalate)
    }

}

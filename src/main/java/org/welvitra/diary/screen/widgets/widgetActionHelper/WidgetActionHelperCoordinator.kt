/*
 * Loads the data that the widget action screen needs, depending on its mode. In AddNoteItem mode,
 * it subscribes to the note items of the note named by viewState.id and fires each emission as a
 * GotNoteItems result. The result composer then stores those items in the view state. The
 * subscription is registered for disposal when the coordinator is destroyed. AddToPlanning mode
 * starts no query here.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import com.badoo.reaktive.single.subscribe
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories

class WidgetActionHelperCoordinator(
        repositories: Repositories,
        viewState: WidgetActionHelperViewState,
        eventComposer: AddNoteItemFromWidgetEventComposer,
        resultComposer: WidgetActionHelperResultComposer
): BaseCoordinator<WidgetActionHelperViewState, WidgetActionHelperEvent, AddNoteItemFromWidgetEventComposer>("WidgetActionHelper", viewState, eventComposer, resultComposer) {

    init {
        // Event emission starts before the mode-specific query is subscribed.
        startEventEmission()

        when (viewState.mode) {
            WidgetActionHelperViewState.Mode.AddNoteItem -> {
                // In this mode the id must not be null, or the !! throws.
                repositories.noteItems.query(
                        QueryBuilder.noteItemsForNote(viewState.id!!)
                ).subscribe {
                    // This fires again on every emission, so noteItems always holds the latest
                    // list.
                    fireResult(GotNoteItems(it))
                }.apply {
                    disposeOnDestroy(this)
                }
            }
            WidgetActionHelperViewState.Mode.AddToPlanning -> {}
        }
    }
}

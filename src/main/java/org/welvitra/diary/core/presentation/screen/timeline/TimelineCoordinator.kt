/*
 * Drives the timeline screen by turning calls and database changes into events and results fired
 * through the base coordinator. On construction it starts event emission, may run a first query
 * from the given info, and subscribes to change notifications for entries, notes, comments and
 * habits so the current query runs again. Query-changing calls build a new QuerySpec from the view
 * state's current one and fire it as a QueryEvent.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import com.badoo.reaktive.observable.threadLocal
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TimelineCoordinator(
    timelineInfo: TimelineInfo,
    viewState: TimelineViewState,
    eventComposer: TimelineEventComposer,
    resultComposer: TimelineResultComposer
): BaseCoordinator<TimelineViewState, TimelineEvent, TimelineEventComposer>("Timeline", viewState, eventComposer, resultComposer) {
    init {
        // Runs before the optional first query below, so that query is fired only after emission
        // has started.
        startEventEmission()

        if (timelineInfo.queryOnStart) {
            // The lambda ignores the current spec and queries with the one from timelineInfo
            // instead.
            updateEntries { timelineInfo.querySpec }
        }

        // re-query whenever entries, notes, comments or habits change
        EventBus.onDatabasesUpdated(
            EntryModel, NoteModel, CommentModel, HabitModel
        ).debounceMillisMain(200)
            .threadLocal()
            .subscribeThreadLocal {
                loge { "TimelineCoordinator timeline updated: " }
                // The spec is read when each notification arrives, so the re-query keeps whatever
                // search or sort the view state holds at that moment.
                fireEvent(QueryEvent(viewState.querySpec))
            }.disposeOnDestroy()
    }

    fun clearEntries() {
        fireResult(ToClearEntries())
    }

    override fun destroy() {
        loge { "TimelineCoordinator destroy: " }
        super.destroy()
    }

    fun onStartPickingEntriesMode(action: () -> Unit) {
        // The action runs only for view states whose switch flag is set.
        listenToViewState { if (it.isSwitchToPickingEntries) action() }
    }

    fun onStopPickingEntriesMode(action: () -> Unit) {
        listenToViewState { if (it.isStopingPickingEntries) action() }
    }

    fun onTimelineEmpty(action: (Boolean) -> Unit) {
        listenToResult {
            // Passes true when a successful query returned no results; results of other types are
            // ignored.
            if (it is TimelineUseCase.Query.Success) action(it.result.isEmpty())
        }
    }

    //user action
    fun search(key: String) {
        // Replaces the whole contain map, so any other contain filter is dropped; an empty key is
        // still queried.
        fireEvent(QueryEvent(viewState.querySpec.copy(contain = hashMapOf("title" to key))))
    }

    fun toggleSort(dateCreatedDescending: Boolean) {
        fireEvent(ChangeSortEvent(dateCreatedDescending))
    }

    /**
     * The lambda receives the current spec and returns the one to query; for example, `{ it }`
     * re-runs the current query unchanged.
     */
    fun updateEntries(entriesInfo: (QuerySpec) -> QuerySpec) {
        fireEvent(QueryEvent(entriesInfo(viewState.querySpec)))
    }

}

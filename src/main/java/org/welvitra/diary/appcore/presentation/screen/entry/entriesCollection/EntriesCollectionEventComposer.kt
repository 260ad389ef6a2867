/*
 * Turns entries-collection events into use cases, with one stream for each handled event type. The
 * two switch events become JustResult wrappers around mode-switch Results, and EntriesUpdatedEvent
 * becomes an entity Query. Events of any other type produce nothing.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.repository.Repositories

class EntriesCollectionEventComposer(
        val viewState: EntriesCollectionViewState,
        val repositories: Repositories)
    : BaseEventComposer<EntriesCollectionEvent>() {
    override fun toActionObservable(events: Observable<EntriesCollectionEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SwitchToEditModeEvent::class.java)
                        .map { JustResult(ToSwitchToEditMode(it.editingEntry)) },
                events.ofType(SwitchToViewModeEvent::class.java)
                        .map { JustResult(ToSwitchToViewMode()) },
                events.ofType(EntriesUpdatedEvent::class.java)
                        .map { EntityUseCase.Query(it.querySpec, viewState.entries, repositories.entries) }
        )
    }
}

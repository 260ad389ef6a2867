/*
 * Maps the entries fragment's events to use-case streams. Because it returns an empty list, none
 * of this screen's events start a use case.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import io.reactivex.Observable

import java.util.ArrayList

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class DetailItemEntriesFragmentEventComposer(val viewState: DetailItemEntriesFragmentViewState,
                                             val repositories: Repositories)
    : BaseEventComposer<DetailItemEntriesFragmentEvent>() {
    override fun toActionObservable(events: Observable<DetailItemEntriesFragmentEvent>): ArrayList<Observable<out UseCase>> {
        // arrayListOf() builds a new list on each call, so no list is shared between calls.
        return arrayListOf()
    }
}

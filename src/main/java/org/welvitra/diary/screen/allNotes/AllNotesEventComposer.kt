/*
 * Supplies the coordinator with use-case streams built from all-notes events, with the view state
 * and repositories on hand for that mapping.
 */
package org.welvitra.diary.screen.allNotes

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import java.util.ArrayList

class AllNotesEventComposer(
        val viewState: AllNotesViewState,
        val repositories: Repositories

) : BaseEventComposer<AllNotesEvent>() {
    override fun toActionObservable(events: Observable<AllNotesEvent>): ArrayList<Observable<out UseCase>> {
        // An empty list means no event of this screen starts a use case.
        return arrayListOf()
    }
}

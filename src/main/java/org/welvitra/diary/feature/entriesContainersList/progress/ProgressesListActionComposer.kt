/*
 * Extends the base list action composer so progress lists also handle finishing and unfinishing.
 * Each command type is filtered from the action stream and passed through the matching Box
 * transformer.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListActionComposer

class ProgressesListActionComposer: BaseEntriesContainersListActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // The base streams come first, and the two progress-specific result streams are appended
        // to the same list.
        val list = super.toListOfResultObservable(actions)
        list.addAll(listOf(
            actions.ofType(Com.MarkProgressAsFinished::class.java)
                .compose(Box.markProgressAsFinishedComposer),
            actions.ofType(Com.UnfinishProgress::class.java)
                .compose(Box.unfinishProgressComposer)
        ))
        return list
    }
}

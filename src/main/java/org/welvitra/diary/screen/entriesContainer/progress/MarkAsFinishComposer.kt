/*
 * Turns each MarkAsFinish action into a repository call that marks progress it.id as ended,
 * emitting MarkAsFinishedSuccess or MarkAsFinishedError.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

internal class MarkAsFinishComposer(val repository: ProgressRepository) : (Observable<MarkAsFinish>) -> Observable<Result> {
    override fun invoke(obs: Observable<MarkAsFinish>): Observable<Result> {
        // flatMap lets calls overlap, so results may arrive out of order.
        return obs.flatMap { repository.markAsEnded(it.id, null).toSuccessOrError(MarkAsFinishedSuccess()) { MarkAsFinishedError(it) } }
    }

}

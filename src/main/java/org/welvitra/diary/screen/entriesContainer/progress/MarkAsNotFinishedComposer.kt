/*
 * Turns each MarkAsNotFinished action into a repository call that clears the ended state of
 * progress it.id, emitting MarkAsNotFinishedSuccess or MarkAsNotFinishedError.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

internal class MarkAsNotFinishedComposer(val repository: ProgressRepository): (Observable<MarkAsNotFinished>) -> Observable<Result>{
    override fun invoke(obs: Observable<MarkAsNotFinished>): Observable<Result> {
        // flatMap runs calls concurrently, so results may arrive out of order.
        return obs.flatMap { repository.markAsNotEnd(it.id, null).toSuccessOrError(MarkAsNotFinishedSuccess()) { MarkAsNotFinishedError(it) } }
    }

}

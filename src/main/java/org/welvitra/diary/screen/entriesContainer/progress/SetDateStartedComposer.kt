/*
 * Turns each SetDateStarted action into a repository call storing it.date as the start date of
 * progress it.id, emitting SetDateStartedSuccess or SetDateStartedError.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

internal class SetDateStartedComposer(val repository: ProgressRepository) : (Observable<SetDateStarted>) -> Observable<Result> {
    override fun invoke(obs: Observable<SetDateStarted>): Observable<Result> {
        // flatMap runs calls concurrently, so results may arrive out of order.
        return obs.flatMap { repository.setDateStarted(it.id, it.date, null).toSuccessOrError(SetDateStartedSuccess()) { SetDateStartedError(it) } }
    }

}

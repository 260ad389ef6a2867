/*
 * Turns each SetDateEnded action into a repository call storing it.date as the end date of
 * progress it.id, emitting SetDateEndedSuccess or SetDateEndedError.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

internal class SetDateEndedComposer(val repository: ProgressRepository) : (Observable<SetDateEnded>) -> Observable<Result> {
    override fun invoke(obs: Observable<SetDateEnded>): Observable<Result> {
        // flatMap lets calls overlap, so results may arrive out of order.
        return obs.flatMap { repository.setDateEnded(it.id, it.date, null).toSuccessOrError(SetDateEndedSuccess()) { SetDateEndedError(it) } }
    }

}

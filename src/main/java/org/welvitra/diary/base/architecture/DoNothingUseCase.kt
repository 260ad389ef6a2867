package org.welvitra.diary.base.architecture

import io.reactivex.Observable

/**
 * Completes at once without a result.
 */
object DoNothingUseCase : UseCase() {
    override fun execute(): Observable<Result> = Observable.empty()
}

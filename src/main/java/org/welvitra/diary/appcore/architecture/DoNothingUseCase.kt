/*
 * Use case whose execute completes at once and emits no Result.
 */
package org.welvitra.diary.appcore.architecture

import io.reactivex.Observable

object DoNothingUseCase : UseCase() {
    override fun execute(): Observable<Result> {
        return Observable.empty()
    }
}

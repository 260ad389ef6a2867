/*
 * Use case that emits the stored result once and completes, with its scheduler type set to UI.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.UseCase

class JustResult(val result: Result): UseCase() {
    override fun execute(): Observable<Result> {
        return Observable.just(result)
    }

    override val schedulerType: SchedulerType = SchedulerType.UI
}

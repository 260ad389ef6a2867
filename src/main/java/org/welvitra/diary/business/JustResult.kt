/*
 * UseCase that emits the Result given to its constructor as its single item, then completes.
 */
package org.welvitra.diary.business

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase

class JustResult(val result: Result): UseCase(){

    override fun execute(): Observable<Result> {
        return Observable.just(result)
    }
}

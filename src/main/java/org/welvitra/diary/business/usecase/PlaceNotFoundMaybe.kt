package org.welvitra.diary.business.usecase

import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.disposables.Disposables

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.placeFinder.PlaceToAddNotFoundException

/**
 * Maybe source that reports a missing place as a FindAndAddPlace error.
 */
object PlaceNotFoundMaybe: MaybeSource<Result> {
    override fun subscribe(observer: MaybeObserver<in Result>) {
        observer.onSubscribe(Disposables.disposed())
        // The failure goes through onSuccess, not onError, so subscribers receive it as an
        // ordinary Result carrying PlaceToAddNotFoundException, and the stream does not terminate
        // with an error.
        observer.onSuccess(EntryUseCase.FindAndAddPlace.Error(PlaceToAddNotFoundException()))
    }
}

package org.welvitra.diary.business.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.disposables.Disposables

import org.welvitra.diary.business.placeFinder.PlaceInfo

/**
 * Maybe source that emits None as a success rather than completing empty, so a missing place still
 * yields one Optional<PlaceInfo> value downstream.
 */
object EmptyOptionalMaybe: MaybeSource<Optional<PlaceInfo>> {
    override fun subscribe(observer: MaybeObserver<in Optional<PlaceInfo>>) {
        // RxJava expects onSubscribe before any signal, so an empty disposable is handed over
        // first.
        observer.onSubscribe(Disposables.empty())
        observer.onSuccess(None)
    }
}

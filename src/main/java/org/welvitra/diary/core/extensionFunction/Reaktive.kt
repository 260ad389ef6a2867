package org.welvitra.diary.core.extensionFunction

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.concat
import com.badoo.reaktive.completable.completableDefer
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.onErrorReturn
import com.badoo.reaktive.maybe.asObservable as maybeAsObservable
import com.badoo.reaktive.maybe.subscribe as maybeSubscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.asObservable
import com.badoo.reaktive.observable.concatMapMaybe
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.observable.map as observableMap
import com.badoo.reaktive.observable.onErrorReturn as observableOnErrorReturn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.asObservable as singleAsObservable
import com.badoo.reaktive.single.map as singleMap
import com.badoo.reaktive.single.onErrorReturn as singleOnErrorReturn
import com.badoo.reaktive.single.subscribe as singleSubscribe
import org.welvitra.diary.core.component.architecture.UseCaseResult

fun <T> Iterable<T>.toIterableObservable(): Observable<T> = asObservable()

/** Empty becomes null. */
fun <T> Maybe<T>.asSingleOfNullable(): Single<T?> = asSingle(null)

/** A missing Single stands for one that emits null. */
fun <T> Single<T>?.orSingleOfNull(): Single<T?> = this ?: singleOf(null)

@JvmName("orSingleOfNullOf")
fun <T> orSingleOfNull(single: Single<T>?): Single<T?> = single.orSingleOfNull()

/** One after another, in the list's order. */
fun <T, R> Iterable<T>.flatMapSingleEach(mapper: (T) -> Single<R>): Single<List<R>> =
    asObservable().concatMapSingle(mapper).toList()

/** One after another, in the list's order; items whose Maybe is empty are left out. */
fun <T, R> Iterable<T>.flatMapMaybeEach(mapper: (T) -> Maybe<R>): Single<List<R>> =
    asObservable().concatMapMaybe(mapper).toList()

/** One after another, in the list's order; the first error stops the rest. */
fun <T> Iterable<T>.flatMapCompletableEach(mapper: (T) -> Completable): Completable = map(mapper).concat()

/** Emits an item only after millis without a newer one, on the main scheduler. */
fun <T> Observable<T>.debounceMillisMain(millis: Long): Observable<T> = debounce(millis, mainScheduler)

infix fun <T> Observable<T>.subscribeThreadLocal(onNext: (T) -> Unit): Disposable =
    subscribe(isThreadLocal = true, onNext = onNext)

infix fun <T> Single<T>.subscribeThreadLocal(onSuccess: (T) -> Unit): Disposable =
    singleSubscribe(isThreadLocal = true, onSuccess = onSuccess)

infix fun <T> Maybe<T>.subscribeThreadLocal(onSuccess: (T) -> Unit): Disposable =
    maybeSubscribe(isThreadLocal = true, onSuccess = onSuccess)

@JvmName("subscribeThreadLocalTo")
fun <T> subscribeThreadLocal(rx: Observable<T>, onNext: (T) -> Unit): Disposable = rx.subscribeThreadLocal(onNext)

/** Emits success once the Completable completes, or toError's result if it fails. */
fun Completable.toSuccessOrError(success: UseCaseResult, toError: (Throwable) -> UseCaseResult): Observable<UseCaseResult> =
    asSingle(success).singleOnErrorReturn(toError).singleAsObservable()

fun <T> Single<T>.toSuccessOrError(toSuccess: (T) -> UseCaseResult, toError: (Throwable) -> UseCaseResult): Observable<UseCaseResult> =
    singleMap(toSuccess).singleOnErrorReturn(toError).singleAsObservable()

/** An empty Maybe emits nothing. */
fun <T> Maybe<T>.toSuccessOrError(toSuccess: (T) -> UseCaseResult, toError: (Throwable) -> UseCaseResult): Observable<UseCaseResult> =
    map(toSuccess).onErrorReturn(toError).maybeAsObservable()

/** After an error the stream ends with toError's result. */
fun <T> Observable<T>.toSuccessOrError(toSuccess: (T) -> UseCaseResult, toError: (Throwable) -> UseCaseResult): Observable<UseCaseResult> =
    observableMap(toSuccess).observableOnErrorReturn(toError)

/** Each item's Maybe in the list's order; items whose Maybe is empty are left out. */
fun <T, R> Iterable<T>.flatMapMaybeList(mapper: (T) -> Maybe<R>): Single<List<R>> = flatMapMaybeEach(mapper)

fun <T, R> Iterable<T>.toSingleOfListConcatMapMaybe(mapper: (T) -> Maybe<R>): Single<List<R>> = flatMapMaybeEach(mapper)

/** The block's Completable when condition holds, else one that completes at once. */
fun executeCompletableWhen(condition: Boolean, block: () -> Completable): Completable =
    if (condition) block() else completableOfEmpty()

/** Runs this only when the condition holds at subscription, else completes at once. */
fun Completable.doIf(condition: () -> Boolean): Completable = completableDefer { if (condition()) this else completableOfEmpty() }

/** Completes at once for null, else runs the block with the value. */
fun <T> T?.justCompleteIfNull(block: (T) -> Completable): Completable = this?.let(block) ?: completableOfEmpty()

fun CompositeDisposable.addAll(vararg disposables: Disposable) {
    disposables.forEach { add(it) }
}

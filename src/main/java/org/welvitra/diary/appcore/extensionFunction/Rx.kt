/*
 * Small RxJava adapters. They wrap iterables, single items and several sources as Observables,
 * apply debounce and timeout in fixed units, delay a Completable's successor, and turn a
 * Completable or Single into exactly one Result. A failure becomes a Result too, so a screen's
 * result stream keeps running.
 */
package org.welvitra.diary.appcore.extensionFunction

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.welvitra.diary.appcore.architecture.Result

fun <T> Iterable<T>.toIterableObservable(): Observable<T> = Observable.fromIterable(this)

fun <T> observableJust(item: T): Observable<T> = Observable.just(item)

/**
 * All sources are subscribed at once, and their items interleave in arrival order.
 */
fun <T> mergeObservables(vararg sources: Observable<out T>): Observable<T> = Observable.merge(sources.asList())

/**
 * Emits Some(value), or None when the Maybe completes empty.
 */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> =
        map { it.toOptional() }.toSingle(None)

/**
 * An item is emitted only after millis pass with no newer item, so a burst yields just its last
 * item.
 */
fun <T> Observable<T>.debounceMillis(millis: Long): Observable<T> = debounce(millis, TimeUnit.MILLISECONDS)

/**
 * next is built only after this completes.
 */
fun Completable.andThenDefer(next: () -> Completable): Completable = andThen(Completable.defer { next() })

/**
 * Unlike the lambda overload, next is built by the caller beforehand; defer only delays
 * subscribing to it until this completes.
 */
fun Completable.andThenDefer(next: Completable): Completable = andThen(Completable.defer { next })

/**
 * Fails with error when no value arrives within the given seconds.
 */
fun <T> Single<T>.timeout(seconds: Long, error: Throwable, scheduler: Scheduler): Single<T> =
        timeout(seconds, TimeUnit.SECONDS, scheduler, Single.error(error))

/**
 * Completion emits success and failure emits toError's result; either way the error never reaches
 * downstream.
 */
fun Completable.toSuccessOrError(success: Result, toError: (Throwable) -> Result): Observable<Result> =
        toSingleDefault(success).onErrorReturn { toError(it) }.toObservable()

fun <T> Single<T>.toSuccessOrError(toSuccess: (T) -> Result, toError: (Throwable) -> Result): Observable<Result> =
        map { toSuccess(it) }.onErrorReturn { toError(it) }.toObservable()

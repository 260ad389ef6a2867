/*
 * Adapts RxJava sources into the app's Result streams and wraps a Google API client connection as
 * a Completable. The toSuccessOrError family maps a value to a success Result, and onErrorReturn
 * turns a failure into one error Result instead of an error signal. The CloseRealm variants add
 * doFinally, so the realm closes on completion, on error or on disposal.
 */
package org.welvitra.diary.utils.extensionFunction

import android.os.Bundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.Result

/** The source is built only once this completes. */
fun Completable.andThenDefer(source: () -> CompletableSource): Completable = andThen(Completable.defer(source))

/**
 * Elements are emitted in iteration order; an empty iterable completes at once.
 */
fun <T> Iterable<T>.toIterableObservable(): Observable<T> = Observable.fromIterable(this)

/** The value as Some, an empty Maybe as None. */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> = map { it.toOptional() }.toSingle(None)

/** One result: success when this completes, toError's when it fails. */
fun <S : Result, E : Result> Completable.toSuccessOrError(success: S, toError: (Throwable) -> E): Observable<Result> =
        andThen(Observable.just<Result>(success)).onErrorReturn { toError(it) }

/**
 * A Single yields exactly one Result: the mapped value, or toError's result if it fails.
 */
fun <T, S : Result, E : Result> Single<T>.toSuccessOrError(toSuccess: (T) -> S, toError: (Throwable) -> E): Observable<Result> =
        map<Result> { toSuccess(it) }.toObservable().onErrorReturn { toError(it) }

/**
 * An empty Maybe completes with no Result at all; only a value or a failure yields one.
 */
fun <T, S : Result, E : Result> Maybe<T>.toSuccessOrError(toSuccess: (T) -> S, toError: (Throwable) -> E): Observable<Result> =
        map<Result> { toSuccess(it) }.toObservable().onErrorReturn { toError(it) }

/**
 * Items already emitted stay; for example, items a and b followed by a failure give success(a),
 * success(b), error.
 */
fun <T, S : Result, E : Result> Observable<T>.toSuccessOrError(toSuccess: (T) -> S, toError: (Throwable) -> E): Observable<Result> =
        map<Result> { toSuccess(it) }.onErrorReturn { toError(it) }

/** As toSuccessOrError; the realm is closed when the work ends either way. */
fun Completable.toSuccessOrErrorCloseRealm(success: Result, realm: Realm, toError: (Throwable) -> Result): Observable<Result> =
        toSuccessOrError(success, toError).doFinally { realm.close() }

/**
 * doFinally also runs on disposal, so the realm is open only as long as the subscription lasts.
 */
fun <T> Single<T>.toSuccessOrErrorCloseRealm(toSuccess: (T) -> Result, toError: (Throwable) -> Result, realm: Realm): Observable<Result> =
        toSuccessOrError(toSuccess, toError).doFinally { realm.close() }

/**
 * Unlike the Completable form, the realm comes last here.
 */
fun <T> Observable<T>.toSuccessOrErrorCloseRealm(toSuccess: (T) -> Result, toError: (Throwable) -> Result, realm: Realm): Observable<Result> =
        toSuccessOrError(toSuccess, toError).doFinally { realm.close() }

/**
 * Completes once the client is connected (at once when it already is), fails when it cannot
 * connect. The tag names the caller in the error.
 */
fun GoogleApiClient.connectCompletable(tag: String): Completable = Completable.create { emitter ->
    if (isConnected) {
        // When the client is already connected, it completes without registering listeners or
        // calling connect.
        emitter.onComplete()
        return@create
    }
    // Suspension is ignored, so the Completable stays pending until a later onConnected or
    // failure.
    val callbacks = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {
            emitter.onComplete()
        }

        override fun onConnectionSuspended(cause: Int) {
        }
    }
    // tryOnError drops the error when the emitter is already finished or disposed.
    val failedListener = GoogleApiClient.OnConnectionFailedListener { result: ConnectionResult ->
        emitter.tryOnError(IllegalStateException("$tag: cannot connect to Google API: ${result.errorMessage}"))
    }
    // The listeners are registered before connect(), so an early result is not missed.
    registerConnectionCallbacks(callbacks)
    registerConnectionFailedListener(failedListener)
    // Disposing removes both listeners but leaves the client connected or connecting.
    emitter.setCancellable {
        unregisterConnectionCallbacks(callbacks)
        unregisterConnectionFailedListener(failedListener)
    }
    connect()
}

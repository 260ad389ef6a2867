/*
 * Extension functions adapt Reaktive Completable, Maybe, Observable and Single sources to an
 * Observable of UseCaseResult, mapping values through caller lambdas and replacing an upstream
 * error with one result built from the throwable.
 */
package component.architecture

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.onErrorReturn
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.asObservable as maybeAsObservable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map as observableMap
import com.badoo.reaktive.observable.onErrorReturn as observableOnErrorReturn
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map as singleMap
import com.badoo.reaktive.single.onErrorReturn as singleOnErrorReturn

internal fun Completable.toSuccessOrError(success: UseCaseResult, toError: (Throwable) -> UseCaseResult): Observable<UseCaseResult> {
  // Emits success once on completion, or the result of toError on failure.
  return this.asSingle(success)
  .singleOnErrorReturn(toError)
  .asObservable()
}

internal fun <T> Maybe<T>.toSuccessOrError(
  toResult: (T) -> UseCaseResult,
  toError: (Throwable) -> ErrorResult,
  onEmpty: () -> UseCaseResult? = { null }
): Observable<UseCaseResult> {
  // When the Maybe is empty, onEmpty is called; its default null becomes an empty Maybe through
  // notNull, so nothing is emitted.
  return map(toResult)
      .onErrorReturn(toError)
      .switchIfEmpty(maybeFromFunction(onEmpty).notNull())
      .maybeAsObservable()
}

internal fun <T> Observable<T>.toSuccessOrError(
  toSuccess: (T) -> SuccessResult,
  toError: (Throwable) -> ErrorResult
): Observable<UseCaseResult> {
  // Each item maps to a success result, and an error emits one error result and then completes.
  return observableMap { toSuccess(it) as UseCaseResult }.observableOnErrorReturn(toError)
}

internal fun <T> Single<T>.toSuccessOrError(
  toResult: (T) -> UseCaseResult,
  toError: (Throwable) -> ErrorResultInterface
): Observable<UseCaseResult> {
  // Emits exactly one result, taken from toResult or from toError.
  return singleMap(toResult).singleOnErrorReturn(toError).asObservable()
}

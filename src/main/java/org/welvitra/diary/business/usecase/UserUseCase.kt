package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import timber.log.Timber

class UserUseCase {
    data class CheckAddingRepeatableTodo(
            val preference: PreferenceInterface,
            val todoRepository: TodoRepository
    ) : UseCase() {
        override fun execute(): Observable<Result> {
            // Premium users skip the count entirely, so no Realm is opened on this path.
            return if (preference.premium) Observable.just(ValidateToAdd)
            else {
                val realm = getNewRealm()
                // The realm is closed when the stream completes, fails or is disposed; query errors arrive as
                // an Error result, not a stream error.
                return todoRepository.query(QueryBuilder.unfinishedRepeatableTodos(), realm)
                        .map {
                            Timber.e("execute size for repeatable = ${it.size}")
                            // More than 3 matches fail, so 3 gives ValidateToAdd and 4 gives
                            // ExceededLimit; the cast lets map infer Result for both branches.
                            if (it.size > 3) ExceededLimit else ValidateToAdd as Result
                        }
                        .toObservable()
                        .doFinally { realm.close() }
                        .onErrorReturn { Error(it) }
            }
        }


        object ValidateToAdd : Result()
        object ExceededLimit : Result()
        /**
         * Carries a query failure as an emitted value, so subscribers see it in onNext rather than
         * onError.
         */
        class Error(error: Throwable): ErrorResult(error)
    }

    data class CheckAddingOneTimeTodo(
            private val preference: PreferenceInterface,
            private val todoRepository: TodoRepository
    ) : UseCase() {
        override fun execute(): Observable<Result> {
            return if (preference.premium) Observable.just(ValidateToAdd)
            else {
                val realm = getNewRealm()
                return todoRepository.query(QueryBuilder.oneTimeTodosCreatedThisMonth(), realm)
                        .map {
                            Timber.e("execute size for one time = ${it.size}")
                            // Same check with a limit of 10: 10 matches pass, while 11 give
                            // ExceededLimit.
                            if (it.size > 10) ExceededLimit else ValidateToAdd as Result
                        }
                        .toObservable()
                        .doFinally { realm.close() }
                        .onErrorReturn { Error(it) }
            }
        }


        object ValidateToAdd : Result()
        object ExceededLimit : Result()
        class Error(error: Throwable): ErrorResult(error)

    }
}

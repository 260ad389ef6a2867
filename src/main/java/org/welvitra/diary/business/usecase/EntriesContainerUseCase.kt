/*
 * Wraps a repository's unFavorite call for one entry id as a UseCase, whose execute() returns an
 * Observable of Success or Error results.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class EntriesContainerUseCase{
    data class UnFavorite(val id: String, val repository: EntriesContainerRepository<*>): UseCase(){
        override fun execute(): Observable<Result> {
            // Success is one shared object, while the lambda builds a new Error around each
            // failure's Throwable.
            return repository.unFavorite(id, null).toSuccessOrError(Success, { Error(it) })
        }

        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }
}

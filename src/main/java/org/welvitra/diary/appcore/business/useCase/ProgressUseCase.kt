/*
 * Three use cases, each a data class holding a progress id and the Repositories, turn one
 * repository Completable into an Observable of Result. The change notice sits in doOnComplete, and
 * toSuccessOrError gets the Success singleton for completion and a function that wraps any
 * throwable in a new Error.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

/**
 * The progress use cases of the progress cards and the progress editor; each tells the event bus
 * that progresses changed once its repository work has completed.
 */
class ProgressUseCase {

    /**
     * Marks one progress as ended.
     */
    data class MarkAsFinished(val id: String, val repositories: Repositories): UseCase() {
        /**
         * doOnComplete runs only on completion, so a failing markAsEnded sends no change notice
         * and ends in Error.
         */
        override fun execute(): Observable<Result> =
                repositories.progresses.markAsEnded(id)
                        .doOnComplete { EventBus.notifyDatabaseChanged(ProgressModel) }
                        .toSuccessOrError(Success) { Error(it) }

        /**
         * Success carries no data, so one shared object serves every run; Error keeps the
         * repository's throwable.
         */
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class MarkAsNotFinished(val id: String, val repositories: Repositories): UseCase() {
        /**
         * The reverse of MarkAsFinished, built the same way on markAsNotEnd.
         */
        override fun execute(): Observable<Result> =
                repositories.progresses.markAsNotEnd(id)
                        .doOnComplete { EventBus.notifyDatabaseChanged(ProgressModel) }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class Delete(val id: String, val repositories: Repositories): UseCase() {
        /**
         * The notice names only ProgressModel, not the id, so listeners learn that some progress
         * changed but not which one.
         */
        override fun execute(): Observable<Result> =
                repositories.progresses.delete(id)
                        .doOnComplete { EventBus.notifyDatabaseChanged(ProgressModel) }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }
}

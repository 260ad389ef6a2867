/*
 * Wraps two jobs as use cases whose execute returns an Observable of Result, each with its own
 * nested result types. One runs reminder-processing scheduling and hands its Success object and
 * Error constructor to toSuccessOrError; the other turns a recent-photos stream into per-item
 * results.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.android.DevicePhoto
import app.ixbetro.ixbetro.component.JobSchedulerImpl as MyJobScheduler
import org.welvitra.diary.android.RecentPhotosProvider
import org.welvitra.diary.android.RecentPhotosResult
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class EnvironmentUseCase {
    class ScheduleReminderProcessingForNow() : UseCase() {
        override fun execute(): Observable<Result> {
            // fromAction defers the scheduling call until subscription, so calling execute alone
            // schedules nothing.
            return Completable.fromAction {
                MyJobScheduler.scheduleRemindersProcessingForNow()
            }
                    .toSuccessOrError(Success, ::Error)
        }

        object Success: SuccessResult()

        class Error(error: Throwable): ErrorResult(error)
    }

    data class GetRecentPhotos(
            val provider: RecentPhotosProvider
    ): UseCase() {
        override fun execute(): Observable<Result> {
            // Cached items become FromCache and New items become Success; an upstream error
            // becomes one final Error item instead of an error signal, and subscription work runs
            // on the computation scheduler.
            return provider.getRecentPhotos()
                    .map { recentPhotosResult ->
                        when (recentPhotosResult) {
                            is RecentPhotosResult.Cached -> FromCache(recentPhotosResult.photos)
                            is RecentPhotosResult.New -> Success(recentPhotosResult.photos)
                        }
                    }
                    .onErrorReturn { Error(it) }
                    .subscribeOn(schedulers.computation)
        }


        data class Success(val photos: List<DevicePhoto>): SuccessResult()

        /**
         * Extends plain Result rather than SuccessResult, so code matching SuccessResult does not
         * catch cached photos.
         */
        data class FromCache(val photos: List<DevicePhoto>): Result()
        class Error(error: Throwable): ErrorResult(error)
    }
}

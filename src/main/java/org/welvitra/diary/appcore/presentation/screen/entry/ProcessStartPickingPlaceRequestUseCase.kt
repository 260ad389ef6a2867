/*
 * Asks PermissionHelper for location permission and turns a successful answer into a CanStart
 * result for place picking. The stream emits CanStart once and completes.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.filter
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.component.PermissionHelper

class ProcessStartPickingPlaceRequestUseCase(val permissionHelper: PermissionHelper) : UseCase() {
    override fun execute(): Observable<Result> = permissionHelper.requestLocation()
            .filter {
                it.success
            }
            .map<Result> { CanStart }
            .asObservable()

    object CanStart : Result()

    class Error(error: Throwable) : ErrorResult(error)
}

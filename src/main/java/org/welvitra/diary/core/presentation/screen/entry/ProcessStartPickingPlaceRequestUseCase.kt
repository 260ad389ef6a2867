/*
 * Asks for location permission and turns a granted answer into a single CanStart result. The
 * Reaktive chain built in executeObservable is also offered as a coroutine Flow through
 * executeAsFlow, for callers that work with coroutines.
 */
package org.welvitra.diary.core.presentation.screen.entry

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.filter

import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.component.architecture.UseCase
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

class ProcessStartPickingPlaceRequestUseCase(val permissionHelper: PermissionHelper): UseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    /**
     * The suspend permission request runs once per subscription. A denied request is filtered out,
     * leaving an empty Maybe, so the stream completes without emitting anything. A thrown failure
     * reaches subscribers as a stream error.
     */
    fun executeObservable(): Observable<UseCaseResult> =
            singleFromCoroutine { permissionHelper.requestPermission(Permission.Location) }
                    .filter { it.success }
                    .map { CanStart as Result }
                    .asObservable()

    object CanStart: Result()

    class Error(error: Throwable): ErrorResult(error)


}

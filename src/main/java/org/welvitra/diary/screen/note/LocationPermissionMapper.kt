/*
 * Maps each incoming Unit to a location permission request and passes on only the successful
 * results.
 */
package org.welvitra.diary.screen.note

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.PermissionRequestResult
import org.welvitra.diary.utils.extensionFunction.injector

object LocationPermissionMapper : Function<Unit, Observable<PermissionRequestResult>> {
    override fun apply(t: Unit): Observable<PermissionRequestResult> = requestLocationPermission(t)

    /**
     * The filter lets granted results through and emits nothing for failed ones, so subscribers
     * downstream only ever see successes.
     */
    fun requestLocationPermission(unit: Unit): Observable<PermissionRequestResult> = injector.permissionHelper().requestLocation()
            .filter(SuccessPredicate)
            .toObservable()
}

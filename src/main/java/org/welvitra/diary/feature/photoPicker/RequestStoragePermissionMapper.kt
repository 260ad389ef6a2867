/*
 * Converts a start-picking action into a storage permission request through
 * permissionHelper.requestStorage(). The result is turned into an Observable so the composer can
 * flatMap it before PermissionResultMapper turns it into a picker result.
 */
package org.welvitra.diary.feature.photoPicker

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PermissionRequestResult

internal object RequestStoragePermissionMapper: Function<StartPickingPhoto, Observable<PermissionRequestResult>> {
    override fun apply(it: StartPickingPhoto): Observable<PermissionRequestResult> {
        return it.requestStoragePermission()
    }

    private fun StartPickingPhoto.requestStoragePermission(): Observable<PermissionRequestResult> {
        return permissionHelper.requestStorage().toObservable()
    }

}

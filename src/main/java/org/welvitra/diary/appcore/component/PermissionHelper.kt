/*
 * Checks location and storage permissions and requests each one, giving the outcome as a Single.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Single

interface PermissionHelper {
    fun hasLocationPermission(): Boolean
    fun hasStoragePermission(): Boolean
    fun requestLocation(): Single<PermissionRequestResult>
    fun requestStorage(): Single<PermissionRequestResult>
}

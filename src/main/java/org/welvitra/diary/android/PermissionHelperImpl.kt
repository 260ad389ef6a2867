/*
 * Checks location and storage permissions against the context and, when one is missing, requests
 * it through a shared relay of app events. Each request returns a Single that succeeds at once if
 * the permission is held. Otherwise it listens on the relay for the first PermissionResult about
 * that permission, then emits a RequestPermission event, so whatever handles that event must
 * answer on the same relay.
 */
package org.welvitra.diary.android

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PermissionRequestResult
import org.welvitra.diary.utils.extensionFunction.hasPermission

class PermissionHelperImpl(
        private val context: Context,
        private val appEventRL: PublishRelay<AppEvent>
) : PermissionHelper {
    override fun hasLocationPermission(): Boolean = context.hasPermission(LocationPermission)

    override fun hasStoragePermission(): Boolean = context.hasPermission(StoragePermission)

    override fun requestLocation(): Single<PermissionRequestResult> = Single.create { resultEmitter ->
        when {
            hasLocationPermission() -> resultEmitter.onSuccess(PermissionRequestResult.Granted)
            else -> {
                // The listener is attached before the request is emitted because PublishRelay
                // keeps nothing for later subscribers, so an immediate reply would be missed.
                appEventRL.ofType(PermissionResult::class.java)
                        .filter { it.permission is LocationPermission }
                        .firstOrError()
                        .subscribe { result -> resultEmitter.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied) }
                appEventRL.accept(RequestPermission(LocationPermission))
            }
        }
    }

    override fun requestStorage(): Single<PermissionRequestResult> = Single.create { emitter ->
        when {
            hasStoragePermission() -> emitter.onSuccess(PermissionRequestResult.Granted)
            else -> {
                // Same flow as requestLocation, filtered to StoragePermission.
                appEventRL.ofType(PermissionResult::class.java)
                        .filter { it.permission is StoragePermission }
                        .firstOrError()
                        .subscribe { result -> emitter.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied) }
                appEventRL.accept(RequestPermission(StoragePermission))
            }
        }
    }
}

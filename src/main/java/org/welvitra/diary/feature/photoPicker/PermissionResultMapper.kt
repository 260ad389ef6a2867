/*
 * Turns a storage permission outcome into a picker result. A granted request yields
 * StartPickingPhotoReady and a refused one yields StartPickingPhotoLackingPermission. The composer
 * applies it after RequestStoragePermissionMapper.
 */
package org.welvitra.diary.feature.photoPicker

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PermissionRequestResult
import org.welvitra.diary.base.architecture.Result

internal object PermissionResultMapper: Function<PermissionRequestResult, Result> {
    override fun apply(it: PermissionRequestResult): Result {
        return it.toPickerResult()
    }

    private fun PermissionRequestResult.toPickerResult(): Result {
        return if (success) {
            StartPickingPhotoReady()
        } else {
            StartPickingPhotoLackingPermission()
        }
    }

}

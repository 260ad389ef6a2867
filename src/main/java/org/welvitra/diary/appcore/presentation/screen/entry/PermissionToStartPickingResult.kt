/*
 * Ignores the PermissionRequestResult's contents and always returns JustResult(StartPickingPlace).
 * It runs after PermissionSuccessFilter, so only granted requests reach it.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PermissionRequestResult

internal class PermissionToStartPickingResult private constructor() : Function<PermissionRequestResult, JustResult> {
    override fun apply(t: PermissionRequestResult): JustResult {
        return JustResult(StartPickingPlace)
    }

    companion object {
        val INSTANCE = PermissionToStartPickingResult()
    }
}

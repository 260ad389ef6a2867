/*
 * A predicate that passes a PermissionRequestResult only when success is true, so denied location
 * requests emit nothing downstream.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.component.PermissionRequestResult

internal class PermissionSuccessFilter private constructor() : Predicate<PermissionRequestResult> {
    override fun test(t: PermissionRequestResult): Boolean {
        return t.success
    }

    companion object {
        val INSTANCE = PermissionSuccessFilter()
    }
}

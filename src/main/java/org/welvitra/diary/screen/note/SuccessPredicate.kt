/*
 * Rx predicate that lets a permission request result through only when its success flag is true.
 */
package org.welvitra.diary.screen.note

import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.component.PermissionRequestResult

object SuccessPredicate : Predicate<PermissionRequestResult> {
    override fun test(t: PermissionRequestResult): Boolean = isSuccessful(t)
    fun isSuccessful(result: PermissionRequestResult) = result.success
}

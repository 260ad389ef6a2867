/*
 * Supplies the full-sync success message, built only when invoked.
 */
package org.welvitra.diary.appcore.component.sync

internal object SyncAllSuccessLog: () -> String {
    override fun invoke() = "syncALl success"

}

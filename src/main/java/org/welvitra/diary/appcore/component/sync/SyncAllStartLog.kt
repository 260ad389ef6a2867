/*
 * Supplies the full-sync start message, naming the thread it is evaluated on.
 */
package org.welvitra.diary.appcore.component.sync

import org.welvitra.diary.appcore.extensionFunction.currentThreadName

internal object SyncAllStartLog: () -> String{
    override fun invoke() = "syncAll start on thread: ${currentThreadName()}"
}

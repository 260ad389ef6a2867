/*
 * Action that writes a log line when the user-info sync step completes.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.functions.Action
import org.welvitra.diary.appcore.extensionFunction.loge

object SyncCompletedLogger: Action {
    override fun run() {
        loge { "SyncUserInfo completed" }
    }
}

/*
 * RxJava consumer that logs a fixed success message when the latest operations arrive; their
 * content is ignored.
 */
package org.welvitra.diary.appcore.component.sync

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.data.sync.LatestSyncData
import org.welvitra.diary.appcore.extensionFunction.loge

internal object LatestOperationsLogger: Consumer<LatestSyncData> {
    override fun accept(latestSyncData: LatestSyncData) {
        loge(LatestOperationsSuccessLog)
    }
}

/*
 * Supplies the latest-operations success message, built only when invoked.
 */
package org.welvitra.diary.appcore.component.sync

internal object LatestOperationsSuccessLog: () -> String {
    override fun invoke() = "syncLatestItems get latestOperations success"

}

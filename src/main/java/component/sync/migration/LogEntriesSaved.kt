/*
 * Logs the entries-saved message through loge; it needs no update data.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal object LogEntriesSaved : () -> Unit {
    override fun invoke() {
        loge(EntriesSavedMessage)
    }
}

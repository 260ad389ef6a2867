/*
 * Supplies the message logged once the whole latest-items sync completes.
 */
package org.welvitra.diary.appcore.component.sync

internal object SyncPhotoCompleteLog: () -> String{
    override fun invoke() = "SyncLatestItems sync photo complete"
}

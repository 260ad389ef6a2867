/*
 * Supplies a Google Drive API client asynchronously as a single-value RxJava stream.
 */
package org.welvitra.diary.appcore.data.sync

import com.google.api.services.drive.Drive
import io.reactivex.Single

interface DriveClientProvider {
    fun getDriveClient(): Single<Drive>
}

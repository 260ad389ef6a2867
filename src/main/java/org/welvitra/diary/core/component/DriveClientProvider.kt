/*
 * Supplies a Google Drive API client asynchronously as a Reaktive Single.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.single.Single
import com.google.api.services.drive.Drive

interface DriveClientProvider {
    fun getDriveClient(): Single<Drive>
}

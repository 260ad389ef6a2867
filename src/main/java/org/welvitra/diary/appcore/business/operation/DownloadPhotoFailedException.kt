/*
 * Wraps a photo download failure, carrying its cause and stack trace as text under a fixed name.
 */
package org.welvitra.diary.appcore.business.operation

import org.welvitra.diary.core.ThrowableWithName
import org.welvitra.diary.core.getStringStackTrace

class DownloadPhotoFailedException(
    val e: Throwable) : ThrowableWithName("DownloadPhotoFailedException", e.getStringStackTrace())

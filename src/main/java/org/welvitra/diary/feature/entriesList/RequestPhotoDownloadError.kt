/*
 * Error result passing the Throwable of a photo download failure to ErrorResult.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.ErrorResult

class RequestPhotoDownloadError(error: Throwable) : ErrorResult(error)

/*
 * Error result passing an ad-loading Throwable unchanged to ErrorResult.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.ErrorResult

class LoadAdError(error: Throwable) : ErrorResult(error)

/*
 * Error result that passes its Throwable straight to ErrorResult and adds no fields.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.ErrorResult

class GetFacebookAdsFail(error: Throwable) : ErrorResult(error)

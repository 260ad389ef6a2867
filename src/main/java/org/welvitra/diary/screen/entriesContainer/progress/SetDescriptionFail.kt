/*
 * Error result wrapping the cause when saving the description fails.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult

class SetDescriptionFail(throwable: Throwable) : ErrorResult(throwable)

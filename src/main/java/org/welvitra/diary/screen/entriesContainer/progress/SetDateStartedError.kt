/*
 * Error result wrapping the cause when setting the start date fails.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult

class SetDateStartedError(throwable: Throwable) : ErrorResult(throwable)

/*
 * Error result wrapping the cause when setting the end date fails.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult

class SetDateEndedError(throwable: Throwable) : ErrorResult(throwable)

package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ErrorResult

/**
 * Error result that only passes its throwable on to ErrorResult.
 */
class MarkAsFinishedError(throwable: Throwable): ErrorResult(throwable)

/*
 * Error result wrapping the Throwable from a failed date change.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ErrorResult

class SetDateFail(error: Throwable) : ErrorResult(error)

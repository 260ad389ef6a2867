/*
 * Error result that wraps the Throwable from a failed body-text update.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ErrorResult

class UpdateTextFail(error: Throwable): ErrorResult(error)

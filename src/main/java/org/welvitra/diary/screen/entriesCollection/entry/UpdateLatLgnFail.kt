/*
 * Error result that wraps the Throwable from a failed location update.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ErrorResult

class UpdateLatLgnFail(error: Throwable): ErrorResult(error)

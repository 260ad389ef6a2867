/*
 * Error result that wraps the Throwable when saving title and text together fails.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ErrorResult

class UpdateTitleAndTextFail(error: Throwable): ErrorResult(error)

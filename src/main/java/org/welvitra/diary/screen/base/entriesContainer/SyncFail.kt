/*
 * Error result that wraps the throwable which made a sync fail.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.ErrorResult

class SyncFail(error: Throwable): ErrorResult(error)

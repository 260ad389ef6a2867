package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.Result

/**
 * Result that makes the view state leave search mode and raise updateMode.
 */
object ToStopSearch : Result()

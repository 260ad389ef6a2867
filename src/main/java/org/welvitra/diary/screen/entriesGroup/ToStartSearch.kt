package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.Result

/**
 * Result that makes the view state enter search mode and raise updateMode.
 */
object ToStartSearch : Result()

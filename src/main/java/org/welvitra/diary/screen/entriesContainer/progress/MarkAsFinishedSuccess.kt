package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result

/**
 * Result with no fields, told apart from other results by its type.
 */
class MarkAsFinishedSuccess: Result()

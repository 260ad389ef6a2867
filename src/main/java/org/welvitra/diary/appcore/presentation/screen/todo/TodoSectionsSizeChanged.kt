package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.Result

/**
 * Stored in the view state as a one-shot value that reset clears.
 */
data class TodoSectionsSizeChanged(val size: Int) : Result()

package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

/**
 * An object because it has no data, so every use is the same instance.
 */
object HasTodos: Result()

package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

/**
 * Singleton result without payload, extending `Result` directly rather than `MainResult`.
 */
object SyncRequested: Result()

package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

/**
 * Singleton result with no payload, extending the base `Result` type directly.
 */
object SyncFinished: Result()

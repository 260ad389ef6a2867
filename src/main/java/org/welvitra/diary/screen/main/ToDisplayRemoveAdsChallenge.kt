package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

/**
 * Singleton result without payload, extending the base `Result` type directly.
 */
object ToDisplayRemoveAdsChallenge: Result()

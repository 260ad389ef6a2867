/*
 * Singleton main-screen event with no data, dispatched as one instance.
 */
package org.welvitra.diary.core.presentation.screen.main

object StopAskingForReviewRequestEvent: MainEvent()

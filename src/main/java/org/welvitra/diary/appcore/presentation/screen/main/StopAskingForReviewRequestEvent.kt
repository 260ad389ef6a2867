/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "StopAskingForReviewRequestEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object StopAskingForReviewRequestEvent: MainEvent()

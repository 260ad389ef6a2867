/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "ReviewRequestNotNowEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object ReviewRequestNotNowEvent: MainEvent()

/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for "StartEmailEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object StartEmailEvent: MainEvent()

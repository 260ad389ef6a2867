/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "CheckWhatNewEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object CheckWhatNewEvent: MainEvent()

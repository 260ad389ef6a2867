/*
 * Payload-free main-screen event singleton, which MainStringsHelper returns for
 * "JustFinishedAnEntryEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.main

object JustFinishedAnEntryEvent: MainEvent()

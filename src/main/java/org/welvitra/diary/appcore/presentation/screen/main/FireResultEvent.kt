/*
 * Main-screen event that wraps any Result, so a result can be passed along as an event.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Excluded
import org.welvitra.diary.appcore.architecture.Result

@Excluded
data class FireResultEvent(val result: Result) : MainEvent()

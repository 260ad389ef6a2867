/*
 * Main-screen event with report text and an error message, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.screen.main

data class ReportBugEvent(val text: String, val errorMessage: String) : MainEvent()

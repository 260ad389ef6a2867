/*
 * MainEvent with bug text and an error message; equality compares both values.
 */
package org.welvitra.diary.core.presentation.screen.main

data class ReportBugEvent(val text: String, val errorMessage: String) : MainEvent()

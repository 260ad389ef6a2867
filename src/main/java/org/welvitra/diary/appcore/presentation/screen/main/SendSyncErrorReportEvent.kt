/*
 * Main-screen event that holds a message taken from the "message" UI parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.main

data class SendSyncErrorReportEvent(val message: String) : MainEvent()

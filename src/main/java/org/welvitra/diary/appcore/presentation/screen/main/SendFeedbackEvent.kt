/*
 * Main-screen event that holds feedback text taken from the "text" UI parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.main

data class SendFeedbackEvent(val text: String) : MainEvent()

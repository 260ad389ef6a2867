/*
 * MainEvent holding feedback text; being a data class, equal texts give equal events.
 */
package org.welvitra.diary.core.presentation.screen.main

data class SendFeedbackEvent(val text: String) : MainEvent()

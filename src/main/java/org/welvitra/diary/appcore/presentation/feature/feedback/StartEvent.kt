/*
 * FeedbackEvent carrying a FeedbackViewState.Mode, with data-class equality on that mode.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

data class StartEvent(val mode: FeedbackViewState.Mode) : FeedbackEvent()

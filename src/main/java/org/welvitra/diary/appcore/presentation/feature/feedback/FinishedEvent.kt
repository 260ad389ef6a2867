/*
 * Singleton event that closes the screen without saving any review choice.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object FinishedEvent : FeedbackEvent()

/*
 * Singleton event that schedules a later review prompt, then finishes the view.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object DeferRatingToLaterEvent : FeedbackEvent()

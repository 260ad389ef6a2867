/*
 * Singleton event for any rating below five stars, which leads to a feedback request.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object LessThanFiveStarsEvent : FeedbackEvent()

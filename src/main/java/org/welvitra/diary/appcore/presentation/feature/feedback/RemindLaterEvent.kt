/*
 * Singleton FeedbackEvent with no payload, so every sender shares one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object RemindLaterEvent : FeedbackEvent()

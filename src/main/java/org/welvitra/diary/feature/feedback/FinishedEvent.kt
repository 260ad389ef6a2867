/*
 * Singleton event mapped straight to a ToFinishView result.
 */
package org.welvitra.diary.feature.feedback

object FinishedEvent : FeedbackEvent()

/*
 * Singleton event for a five-star rating, which leads to a store review request.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object FiveStarsEvent : FeedbackEvent()

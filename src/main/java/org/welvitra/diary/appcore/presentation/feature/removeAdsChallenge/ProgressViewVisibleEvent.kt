/*
 * Event turned straight into the ProgressViewVisible result, with no business call.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object ProgressViewVisibleEvent: RemoveAdsChallengeEvent()

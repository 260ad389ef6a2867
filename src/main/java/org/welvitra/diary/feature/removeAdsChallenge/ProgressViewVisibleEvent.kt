/*
 * Signals that the progress view has become visible on screen.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object ProgressViewVisibleEvent: RemoveAdsChallengeEvent()

/*
 * Signals that the user declined the offered challenge.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object RefuseChallengeEvent: RemoveAdsChallengeEvent()

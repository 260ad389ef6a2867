/*
 * Asks for the current challenge to be restarted.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object ResetChallengeEvent: RemoveAdsChallengeEvent()

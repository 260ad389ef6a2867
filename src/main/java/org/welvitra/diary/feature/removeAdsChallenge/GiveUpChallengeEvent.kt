/*
 * Signals that the user is abandoning the current challenge.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object GiveUpChallengeEvent: RemoveAdsChallengeEvent()

/*
 * Asks the event composer to start observing the stored challenge.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object GetChallengeEvent: RemoveAdsChallengeEvent()

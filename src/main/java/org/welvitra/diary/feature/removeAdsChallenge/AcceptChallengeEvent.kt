/*
 * Marks the user's acceptance of the ads-removal challenge.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object AcceptChallengeEvent: RemoveAdsChallengeEvent()

/*
 * Signals that the user is claiming the finished challenge's reward.
 */
package org.welvitra.diary.feature.removeAdsChallenge

object GrabRewardEvent: RemoveAdsChallengeEvent()

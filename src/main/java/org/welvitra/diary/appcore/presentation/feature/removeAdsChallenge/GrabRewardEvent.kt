/*
 * Signals claiming the challenge reward; the GrabReward use case handles it.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object GrabRewardEvent: RemoveAdsChallengeEvent()

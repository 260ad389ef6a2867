/*
 * Signals declining the challenge; it runs the same GiveUp use case.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object RefuseChallengeEvent: RemoveAdsChallengeEvent()

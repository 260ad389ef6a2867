/*
 * Signals quitting the challenge; the event composer maps it to GiveUp.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object GiveUpChallengeEvent: RemoveAdsChallengeEvent()

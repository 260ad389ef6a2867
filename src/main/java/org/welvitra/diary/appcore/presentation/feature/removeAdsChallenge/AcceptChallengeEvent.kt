/*
 * Signals acceptance; the event composer logs it, then starts NewChallenge.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object AcceptChallengeEvent: RemoveAdsChallengeEvent()

package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

/**
 * Singleton with no payload.
 */
object NewChallengeEvent: RemoveAdsChallengeEvent()

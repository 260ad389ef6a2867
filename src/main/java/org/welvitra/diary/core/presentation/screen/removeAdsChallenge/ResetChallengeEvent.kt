/*
 * A single stateless event type for this screen.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

object ResetChallengeEvent: RemoveAdsChallengeEvent()

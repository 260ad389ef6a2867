/*
 * Requests the current challenge; fired at start and on bus updates.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object GetChallengeEvent: RemoveAdsChallengeEvent()

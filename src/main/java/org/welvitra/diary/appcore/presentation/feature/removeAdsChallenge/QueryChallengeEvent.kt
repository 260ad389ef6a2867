/*
 * Data-free singleton event, built from the name "QueryChallengeEvent".
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object QueryChallengeEvent: RemoveAdsChallengeEvent()

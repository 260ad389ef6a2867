/*
 * Data-free singleton event of the remove-ads challenge feature.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

object ResetChallengeEvent: RemoveAdsChallengeEvent()

/*
 * Open base type for the remove-ads challenge events that the composer filters.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.appcore.architecture.Event

open class RemoveAdsChallengeEvent : Event()

package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import org.welvitra.diary.core.component.architecture.Event

/**
 * Events of the remove-ads challenge screen; sealed, so a when over them needs no else branch.
 */
sealed class RemoveAdsChallengeEvent : Event()

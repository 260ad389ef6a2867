package org.welvitra.diary.core.presentation.screen.recentMedias

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed root of the recent-medias events, so the composer's when can cover every subtype without
 * an else branch.
 */
sealed class RecentMediasEvent: Event()

/*
 * Serializable data-class RecentMediasEvent carrying one limit; instances with equal limits are
 * equal.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import kotlinx.serialization.Serializable

@Serializable
data class LoadRecentMediasEvent(val limit: Int) : RecentMediasEvent()

/*
 * Serializable search event that carries only the limit currently in effect.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable

@Serializable
data class LoadMoreEvent(val currentLimit: Long): SearchEvent()

/*
 * Stateless serializable event that the composer maps to a larger media query.
 */
package org.welvitra.diary.core.presentation.screen.medias

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: MediasEvent()

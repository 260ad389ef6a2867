package org.welvitra.diary.core.presentation.screen.organizerManager

import kotlinx.serialization.Serializable

/**
 * Singleton event with no payload, so every load-more request is the same instance.
 */
@Serializable
object LoadMoreEvent: OrganizerManagerEvent()

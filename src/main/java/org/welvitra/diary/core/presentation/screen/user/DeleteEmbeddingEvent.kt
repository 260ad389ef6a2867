/*
 * A serializable UserEvent that names one embedding to delete by its string id.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteEmbeddingEvent(val embeddingId: String): UserEvent()

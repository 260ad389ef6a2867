package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable

/**
 * The note item to delete is referred to by its id.
 */
@Serializable
data class DeleteItemEvent(val noteItem: String): SearchEvent()

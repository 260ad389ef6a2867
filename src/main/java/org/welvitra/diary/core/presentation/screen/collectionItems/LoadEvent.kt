/*
 * Serializable collection-items event that carries one note string.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import kotlinx.serialization.Serializable

@Serializable
data class LoadEvent(val note: String): CollectionItemsEvent()

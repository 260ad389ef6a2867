/*
 * Serializable singleton event in the collection-items event hierarchy, with no payload.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import kotlinx.serialization.Serializable

@Serializable
object DeleteAllFinishedItemsEvent: CollectionItemsEvent()

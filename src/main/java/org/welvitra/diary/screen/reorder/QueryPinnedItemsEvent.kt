/*
 * Singleton event that triggers a fresh query of the pinned items.
 */
package org.welvitra.diary.screen.reorder

object QueryPinnedItemsEvent : ReorderEvent()

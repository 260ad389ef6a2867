/*
 * Singleton event that triggers a fresh query of the normal items.
 */
package org.welvitra.diary.screen.reorder

object QueryNormalItemsEvent : ReorderEvent()

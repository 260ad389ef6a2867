/*
 * Wraps an item id string in its own type.
 */
package org.welvitra.diary.data

data class ItemId(val id: String)

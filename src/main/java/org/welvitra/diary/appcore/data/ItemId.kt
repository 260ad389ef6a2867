/*
 * Wraps a string id so it is typed as an item identifier.
 */
package org.welvitra.diary.appcore.data

data class ItemId(val id: String)

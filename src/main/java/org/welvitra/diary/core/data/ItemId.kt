/*
 * Value wrapper for an item identifier string; equality compares the wrapped id.
 */
package org.welvitra.diary.core.data

data class ItemId(val id: String)

/*
 * Exception for an item that does not belong to the given entry.
 */
package org.welvitra.diary.appcore.component

class ItemNotBelongToEntryException(val itemClass: Class<out Any>, val itemId: String, val entryId: String): IllegalArgumentException()

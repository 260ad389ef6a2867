/*
 * Raised when an item's class and id do not belong to the given entry id.
 */
package org.welvitra.diary.data

import org.welvitra.diary.screen.base.BaseModel

class ItemNotBelongToEntryException(val itemClass: Class<out BaseModel>, val itemId: String, val entryId: String): IllegalArgumentException()

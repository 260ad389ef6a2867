/*
 * Raised when an item is added to an object that already holds it; the message names both classes
 * and ids.
 */
package org.welvitra.diary.data

import org.welvitra.diary.screen.base.BaseModel

class ItemAlreadyAddedException(val itemClass: Class<out BaseModel>, val objectClass: Class<out BaseModel>, val itemId: String, val objectId: String): IllegalArgumentException("Already added this item. Item: $itemClass ${itemId} " +
        "\nObject: $objectClass $objectId")

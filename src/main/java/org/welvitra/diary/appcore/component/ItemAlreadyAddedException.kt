/*
 * Extends IllegalArgumentException, so it is unchecked. The message names the item's class and id,
 * then the object's class and id on a new line.
 */
package org.welvitra.diary.appcore.component

class ItemAlreadyAddedException(val itemClass: Class<out Any>,
                                val objectClass: Class<out Any>,
                                val itemId: String,
                                val objectId: String): IllegalArgumentException("Already added this item. Item: ${itemClass} ${itemId} \nObject: ${objectClass} ${objectId}")

/*
 * The message records the item's class and id, and reads User.uid when the exception is built.
 */
package org.welvitra.diary.data

import org.welvitra.diary.business.User

open class ItemNotFoundException(item: Item<*>): Exception("item class = ${item.clazz} itemId = ${item.id} for user ${User.uid}")

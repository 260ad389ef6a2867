/*
 * Wraps clazz and id in an Item so the parent builds the message, including User.uid.
 */
package org.welvitra.diary.data

import org.welvitra.diary.screen.base.BaseModel

class RealmItemNotFoundException(clazz: Class<out BaseModel>, id: String): ItemNotFoundException(Item(clazz, id))

/*
 * Thrown for an item that is not a Firebase item; the message gives its class's simple name and
 * id.
 */
package org.welvitra.diary.data

import org.welvitra.diary.screen.base.BaseModel

class NotAFirebaseItemException(clazz: Class<out BaseModel>, id: String): Exception("Item type: ${clazz.simpleName} \nwith id = $id")

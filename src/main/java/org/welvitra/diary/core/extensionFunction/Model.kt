package org.welvitra.diary.core.extensionFunction

import org.joda.time.DateTime
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.entity.Entity

/**
 * The change runs on a clone, with the clone as receiver, so the original entity is left as it
 * was. The clone's dateLastChanged is set to now before the change runs.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Entity> T.applyChangeCopy(doChange: T.() -> Unit): T {
    val copy = clone() as T
    copy.dateLastChanged = DateTime(currentTime())
    copy.doChange()
    return copy
}

/*
 * Holds a server entity in memory with its payload already parsed: Valid carries an EntityFB,
 * Deleted only the item and its two timestamps.
 */
package component.backend

import com.soywiz.klock.DateTimeTz
import entity.EntityFB
import entity.support.Item

sealed class TempServerEntity(open val item: Item<*>, open val time: DateTimeTz, open val dateLastChanged: DateTimeTz) {
    data class Valid(override val item: Item<*>, override val time: DateTimeTz, override val dateLastChanged: DateTimeTz, val data: EntityFB<*>): TempServerEntity(item, time, dateLastChanged)

    data class Deleted(override val item: Item<*>, override val time: DateTimeTz, override val dateLastChanged: DateTimeTz): TempServerEntity(item, time, dateLastChanged)
}

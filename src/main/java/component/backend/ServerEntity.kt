/*
 * Models a server-side record as either live content or a deletion, each tied to an item and
 * carrying two timestamps.
 */
package component.backend

import com.soywiz.klock.DateTimeTz
import entity.support.Item

sealed class ServerEntity(
        open val item: Item<*>,
        open val time: DateTimeTz,
        open val dateLastChanged: DateTimeTz
) {
    /**
     * Only this variant carries the payload, as a string.
     */
    data class Valid(
            override val item: Item<*>,
            override val time: DateTimeTz,
            override val dateLastChanged: DateTimeTz,
            val data: String
    ): ServerEntity(item, time, dateLastChanged)

    /**
     * Keeps the item and timestamps but no data.
     */
    data class Deleted(
            override val item: Item<*>,
            override val time: DateTimeTz,
            override val dateLastChanged: DateTimeTz
    ): ServerEntity(item, time, dateLastChanged)
}

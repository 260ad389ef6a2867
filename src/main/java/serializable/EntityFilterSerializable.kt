/*
 * Converts an EntityFilter to and from a kotlinx-serializable form made of a serializable item and
 * its numeric order, and encodes that form as text with the shared JSON component.
 */
package serializable

import entity.support.aiding.EntityFilter
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable data class EntityFilterSerializable(val filter: ItemSerializable, val order: Double) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toEntityFilter(): EntityFilter? {
        return try {
            EntityFilter(filter.toItem(), order)
        } catch (e: Throwable) {
            // Any Throwable from rebuilding the item is logged and turned into a null result, so
            // callers must handle a missing filter.
            logException(e)
            null
        }
    }

    companion object
}

fun EntityFilter.toSerializable(): EntityFilterSerializable {
    return EntityFilterSerializable(filter.toSerializable(), order)
}

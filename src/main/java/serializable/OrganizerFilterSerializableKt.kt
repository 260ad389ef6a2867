/*
 * Maps OrganizerFilter variants to integer codes and to the serializable wrapper. toSerializable
 * writes the same codes the KClass intValue extension returns, which decoding relies on.
 */
package serializable

import business.data.search.OrganizerFilter
import kotlin.reflect.KClass

fun OrganizerFilter.toSerializable(): OrganizerFilterSerializable = when (this) {
    is OrganizerFilter.And -> {
        OrganizerFilterSerializable(0, this.organizers.map { it.toSerializable() })
    }
    is OrganizerFilter.Or -> {
        OrganizerFilterSerializable(1, this.organizers.map { it.toSerializable() })
    }
}

val OrganizerFilter.intValue: Int
    get() {
        // Uses the runtime class, so an And instance yields 0 and an Or instance yields 1.
        return this::class.intValue
    }

val <T : OrganizerFilter> KClass<T>.intValue: Int
    get () {
        // Compares KClass instances by equality, and any other subtype throws, so a new variant
        // needs a code here and in toSerializable.
        return when (this) {
            OrganizerFilter.And::class -> {
                0
            }
            OrganizerFilter.Or::class -> {
                1
            }
            else -> throw IllegalArgumentException()
        }
    }

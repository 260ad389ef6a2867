/*
 * Maps each overdue policy to a fixed integer code and back. toSerializable wraps a policy in
 * OverduePolicySerializable, and both directions read the KClass intValue table, so the numbering
 * lives in one place.
 */
@file:JvmName("OverduePolicySerializableKt")

package serializable

import component.schedule.OverduePolicy
import kotlin.reflect.KClass

fun OverduePolicy.toSerializable() = when (this) {
    is OverduePolicy.MarkAsDone -> OverduePolicySerializable(OverduePolicy.MarkAsDone::class.intValue)
    is OverduePolicy.MarkAsDismissed -> OverduePolicySerializable(OverduePolicy.MarkAsDismissed::class.intValue)
    is OverduePolicy.MoveToToday -> OverduePolicySerializable(OverduePolicy.MoveToToday::class.intValue)
    is OverduePolicy.EndingDateToToday -> OverduePolicySerializable(OverduePolicy.EndingDateToToday::class.intValue)
    is OverduePolicy.SpanToUntilDone -> OverduePolicySerializable(OverduePolicy.SpanToUntilDone::class.intValue)
    is OverduePolicy.Delete -> OverduePolicySerializable(OverduePolicy.Delete::class.intValue)
}

/**
 * Uses the runtime class, so MoveToToday gives 2.
 */
val OverduePolicy.intValue: Int
    get() = this::class.intValue

/**
 * Classes are matched by identity. A class not listed here throws IllegalArgumentException, so a
 * new policy needs a row here and in both when expressions.
 */
val <T : OverduePolicy> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are what gets stored, so changing one would decode saved values as another
        // policy.
        OverduePolicy.MarkAsDone::class -> 0
        OverduePolicy.MarkAsDismissed::class -> 1
        OverduePolicy.MoveToToday::class -> 2
        OverduePolicy.EndingDateToToday::class -> 3
        OverduePolicy.SpanToUntilDone::class -> 4
        OverduePolicy.Delete::class -> 5
        else -> throw IllegalArgumentException()
    }

/*
 * Converts priorities both ways, pairing Low, Medium and High one to one, so a round trip returns
 * the value it started with.
 */
@file:JvmName("RDPriorityKt")

package presentation.communication.renderData

import entity.support.Priority

fun Priority.toRD(): RDPriority {
    // The when has no else branch, so adding a Priority constant breaks compilation here until it
    // is mapped.
    return when (this) {
        Priority.LOW -> RDPriority.Low
        Priority.MEDIUM -> RDPriority.Medium
        Priority.HIGH -> RDPriority.High
    }
}

fun RDPriority.toCore(): Priority {
    return when (this) {
        is RDPriority.Low -> Priority.LOW
        is RDPriority.Medium -> Priority.MEDIUM
        is RDPriority.High -> Priority.HIGH
    }
}

/*
 * Maps each Priority constant one-to-one onto its RDPriority object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.Priority

fun Priority.toRD(): RDPriority {
    // With no else branch, this when must cover every Priority case to compile.
    return when (this) {
        Priority.LOW -> RDPriority.Low
        Priority.MEDIUM -> RDPriority.Medium
        Priority.HIGH -> RDPriority.High
    }
}

/*
 * Pairs a render-data entity with its Double order value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIOrderable(
    val item: RDEntity,
    val order: Double
)

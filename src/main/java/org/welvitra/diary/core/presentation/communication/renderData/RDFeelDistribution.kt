/*
 * Holds one feel together with its item count for display.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDFeelDistribution(
    val feel: RDEntity,
    val count: RDStatisticsValue.ItemCount
)

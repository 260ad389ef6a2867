/*
 * Converts upcoming scheduled date items to render data, converting the range and mapping both
 * unknownDateItems and items element by element in their original order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UpcomingScheduledDateItems

data class RDUpcomingScheduledDateItems(val range: RDDateRange, val unknownDateItems: List<RDUIScheduledDateItem>, val items: List<RDUIScheduledDateItem>)

fun UpcomingScheduledDateItems.toRD() = RDUpcomingScheduledDateItems(this.range.toRD(), this.unknownDateItems.map { it.toRDUIScheduledDateItem() }, this.items.map { it.toRDUIScheduledDateItem() })

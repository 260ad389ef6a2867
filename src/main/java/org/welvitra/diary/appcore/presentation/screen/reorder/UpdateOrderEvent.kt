/*
 * Event carrying new order values keyed by string for the order-update use case.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

data class UpdateOrderEvent(val updateMap: Map<String, Double>): ReorderEvent()

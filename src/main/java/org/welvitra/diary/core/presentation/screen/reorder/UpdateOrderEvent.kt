/*
 * Serializable reorder event that carries string keys mapped to Double order values.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderEvent(val updateMap: Map<String, Double>): ReorderEvent()

/*
 * A screen event carrying a map from string keys to new Double ordering values.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

data class UpdateOrderEvent(val updateMap: Map<String, Double>): EditingNoteItemsEvent()

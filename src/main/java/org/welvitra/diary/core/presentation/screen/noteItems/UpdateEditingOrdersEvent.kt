/*
 * Note-items event carrying a map from string keys to Double orders.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class UpdateEditingOrdersEvent(val orders: Map<String, Double>): NoteItemsEvent()

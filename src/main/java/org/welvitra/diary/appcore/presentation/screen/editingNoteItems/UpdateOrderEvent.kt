/*
 * Editing-screen event carrying a map from string keys to Double values.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

data class UpdateOrderEvent(val updateMap: Map<String, Double>): EditingNoteItemsEvent()

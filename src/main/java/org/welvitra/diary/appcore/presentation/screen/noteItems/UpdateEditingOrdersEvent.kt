/*
 * NoteItemsEvent carrying a map from String keys to Double order values.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class UpdateEditingOrdersEvent(val orders: Map<String, Double>): NoteItemsEvent()

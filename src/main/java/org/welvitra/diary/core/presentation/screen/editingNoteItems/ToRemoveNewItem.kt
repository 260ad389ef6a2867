/*
 * A result carrying one New editing item that should be removed.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.component.architecture.Result

data class ToRemoveNewItem(val newItem: EditingNoteItemsViewState.EditingItem.New): Result()

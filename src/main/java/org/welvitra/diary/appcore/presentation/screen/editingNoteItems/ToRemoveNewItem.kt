/*
 * A Result that carries the New editing entry to be removed.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.Result

data class ToRemoveNewItem(val newItem: EditingNoteItemsViewState.EditingItem.New): Result()

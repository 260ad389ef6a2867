/*
 * Search event carrying one NoteItem; equality follows the item.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.NoteItem

data class DeleteItemEvent(val item: NoteItem) : SearchEvent()

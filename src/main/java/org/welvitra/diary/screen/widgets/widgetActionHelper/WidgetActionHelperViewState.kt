/*
 * Holds the widget action screen's state: its mode, the target note id, an optional detail item
 * and the loaded note items. The coordinator and the result composer share one instance, and
 * gotNoteItems changes it in place.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem

class WidgetActionHelperViewState(
        val mode: Mode,
        val id: String?,
        detailItem: Item<out DetailItem>?,
        var noteItems: List<NoteItem> = listOf()
): ViewState() {

    /**
     * Widens the out-projected item so that it can be passed on as Item<DetailItem>.
     */
    @Suppress("UNCHECKED_CAST")
    val detailItem: Item<DetailItem>? = detailItem as Item<DetailItem>?

    val newItemInfo: NewItemInfo
        get() = NewItemInfo.withDetailItem(detailItem)

    /**
     * Replaces the list and returns this same instance, not a copy.
     */
    fun gotNoteItems(noteItems: List<NoteItem>): WidgetActionHelperViewState {
        this.noteItems = noteItems
        return this
    }

    override fun reset() {
        super.reset()
    }



    sealed class Mode(val intValue: Int) {
        object AddNoteItem: Mode(0)
        object AddToPlanning: Mode(1)

        companion object {
            /**
             * 0 gives AddNoteItem, and any other value, such as 1 or 5, gives AddToPlanning.
             */
            fun fromInt(intValue: Int): Mode {
                return when (intValue) {
                    0 -> AddNoteItem
                    else -> AddToPlanning
                }
            }
        }
    }
}

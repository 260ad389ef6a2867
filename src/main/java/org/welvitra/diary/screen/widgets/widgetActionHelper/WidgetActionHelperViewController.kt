/*
 * Opens the widget action screen. The companion builds intents whose extras Bundle holds a mode
 * int, an optional note id and an optional parcelable detail item. Each is read and written
 * through keyed delegates.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.makeIntent

class WidgetActionHelperViewController: Activity() {


    companion object {
        /**
         * The stored value is 0 or 1, which are the values Mode.fromInt maps to AddNoteItem and
         * AddToPlanning.
         */
        private var Bundle.mode by BundleDelegate.Int("mode")
        private var Bundle.id: String? by BundleDelegate.String("id")
        private var Bundle.detailItem: ItemParcelable? by BundleDelegate.Parcelable("detailItem")

        /**
         * Sets mode 0 and the note id, and leaves detailItem unset.
         */
        fun addNoteItem(context: Context, noteId: String): Intent {
            val bundle = Bundle()
            bundle.mode = 0
            bundle.id = noteId
            return (WidgetActionHelperViewController::class.java).makeIntent(context, bundle)
        }

        /**
         * Sets mode 1 and leaves id unset. The coordinator only dereferences id in AddNoteItem
         * mode.
         */
        fun addToPlanning(context: Context, detailItem: Item<out DetailItem>? = null): Intent {
            val bundle = Bundle()
            bundle.mode = 1
            // A null item leaves the extra null.
            bundle.detailItem = detailItem?.toParcelable()
            return (WidgetActionHelperViewController::class.java).makeIntent(context, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

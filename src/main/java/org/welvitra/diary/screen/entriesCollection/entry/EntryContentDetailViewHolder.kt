/*
 * View holder for an entry's detail panel. Rendering is delegated to DetailItemsViewHelper, built
 * on the details layout. Place and template clicks navigate using the most recently bound entry.
 * It also subscribes to toEdit and passes each emitted value to invisible on the details layout.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.View
import android.widget.LinearLayout
import io.reactivex.Observable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick

class EntryContentDetailViewHolder(itemView: View, toEdit: Observable<Boolean>) : ViewHolder.Normal<EntryContent.Details>(itemView) {

    val detailParent: LinearLayout by bindView(R.id.details)
    /**
     * Built during construction, so the details view is bound eagerly and must exist in itemView.
     */
    val detailItemsViewHelper = DetailItemsViewHelper(detailParent)
    /**
     * Assigned only in bindItemData; the click handlers read it, so a click before the first bind
     * throws.
     */
    lateinit var entry: Entry
    val currentPlaceText: View by bindView(R.id.currentPlaceText)
    val templateText: View by bindView(R.id.templateText)

    init {
        currentPlaceText.onClick {
            // The helper makes this text's parent visible only when the entry's place resolves,
            // which is the case where place is non-null.
            Navigator.openDetailItem(context, PlaceModel, entry.place!!)
        }
        templateText.onClick {
            Navigator.openTemplate(context, entry.template!!)
        }

        toEdit.subscribe {
            detailParent.invisible(it)
        }
    }

    override fun bindItemData(item: AdapterItem.Item<EntryContent.Details>) {
        entry = item.itemData.entry

        // No swatch is passed, so icons and texts keep their layout colors.
        detailItemsViewHelper.render(entry)
    }
}

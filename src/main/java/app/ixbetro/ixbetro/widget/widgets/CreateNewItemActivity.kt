/*
 * Shows a list dialog of four new-item kinds and opens MainActivity with the intent for the picked
 * kind, passing along an optional detail item. Callers build the launch intent with start(), which
 * stores the item as a parcelable in the extras; onCreate reads it back and wraps it in
 * NewItemInfo. The activity sets no layout of its own and finishes both on a pick and on
 * dismissal, so it only lives while the dialog is up.
 */
package app.ixbetro.ixbetro.widget.widgets

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.R
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.utils.extensionFunction.BundleDelegate

class CreateNewItemActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! relies on start() always attaching a bundle; the item inside it may still be
        // null, and then withDetailItem gets null.
        val detailItem = intent.extras!!.detailItem?.toItem()
        val newItemInfo = NewItemInfo.withDetailItem(detailItem)
        AlertDialog.Builder(this)
            .setItems(arrayOf(
                getString(R.string.entry),
                getString(R.string.todo),
                getString(R.string.text_note),
                getString(R.string.list_note)
            )) { _, i ->
                finish()
                when (i) {
                    0 -> {
                        startActivity(MainActivity.mainAndAlso(
                            this,
                            EntryViewController.newEntry(newItemInfo)
                        ))
                    }
                    1 -> startActivity(MainActivity.newTodo(this, newItemInfo))
                    2 -> startActivity(MainActivity.newTextNote(this, newItemInfo))
                    3 -> startActivity(MainActivity.newListNote(this, newItemInfo))
                    else -> loge { "CreateNewItemActivity onCreate: $i" }
                }
            }
            .setOnDismissListener {
                // Back or an outside tap dismisses the dialog without a pick; finishing here keeps
                // the empty activity from staying on screen.
                finish()
            }
            .create().show()
    }

    companion object {
        /**
         * Private extension property, so only start() and onCreate read or write the "detailItem"
         * key.
         */
        private var Bundle.detailItem by BundleDelegate.Parcelable<ItemParcelable>("detailItem")
        fun start(context: Context, detailItem: Item<*>?): Intent {
            return Intent(context, CreateNewItemActivity::class.java).apply {
                putExtras(Bundle().apply {
                    this.detailItem = detailItem?.toParcelable()
                })
            }
        }
    }
}

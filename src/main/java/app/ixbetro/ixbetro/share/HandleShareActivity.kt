/*
 * Turns an incoming share or view Intent into a NewItemInfo, then lets the user pick in a dialog
 * which kind of item to create from it. getNewItemInfo fills an empty NewItemInfo with shared text
 * or with image URIs serialized through FileProviderImpl. The chosen dialog index selects the
 * MainActivity Intent that receives that info. The companion start builds an Intent for this
 * activity with an optional item in its extras.
 */
package app.ixbetro.ixbetro.share

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.R
import app.ixbetro.ixbetro.component.FileProviderImpl
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.utils.extensionFunction.BundleDelegate

class HandleShareActivity : Activity() {
    companion object {
        /**
         * The Bundle key "detailItem" holds the item as an ItemParcelable, and the private
         * extension property below reads and writes through this delegate.
         */
        private var detailItemDelegate = BundleDelegate.Parcelable<ItemParcelable>("detailItem")
        private var Bundle.detailItem: ItemParcelable? by detailItemDelegate

        /**
         * A non-null item is converted with toParcelable before it is stored. The Intent is
         * returned unstarted, so the caller must launch it.
         */
        fun start(context: Context, detailItem : Item<*>?): Intent {
            val intent = Intent(context, HandleShareActivity::class.java)

            val bundle = Bundle()
            bundle.detailItem = detailItem?.let { it.toParcelable() }
            intent.putExtras(bundle)
            return intent
        }
    }

    fun Intent.getNewItemInfo(): NewItemInfo {
        var _newItemInfo = NewItemInfo.empty()

        // Both action and type must be set. Otherwise the empty NewItemInfo is returned unchanged,
        // and this includes a VIEW Intent with no MIME type.
        if (this.action != null && this.type != null) {

            when (this.action) {
                "android.intent.action.SEND" -> {
                    // Text shares fill only the text field, and a missing EXTRA_TEXT becomes an
                    // empty string. Other non-image types leave the info empty.
                    if (this.type == "text/plain") {
                        val text = this.getStringExtra("android.intent.extra.TEXT")
                        _newItemInfo = _newItemInfo.copy(text = text ?: "")

                    }else if (this.type!!.startsWith("image/")) {
                        // A single image share carries one stream URI. If it is absent, medias
                        // becomes an empty list rather than holding null.
                        val uri = this.getParcelableExtra<Uri>("android.intent.extra.STREAM")
                        val serialized = uri?.let { FileProviderImpl(it).serialize() }
                        _newItemInfo = _newItemInfo.copy(medias = listOfNotNull(serialized))
                    }
                }
                "android.intent.action.SEND_MULTIPLE" -> {
                    if (this.type!!.startsWith("image/")) {
                        // Elements are cast to Uri and nulls are dropped, so three shared images
                        // give three serialized entries and a missing extra gives none.
                        val value = this.getParcelableArrayListExtra<Parcelable>("android.intent.extra.STREAM")
                        _newItemInfo = _newItemInfo.copy(medias = value.orEmpty().mapNotNull { (it as Uri?)?.let { uri -> FileProviderImpl(uri).serialize() } })
                    }
                }
                "android.intent.action.VIEW" -> {
                    // VIEW takes its file from the Intent data URI whatever the MIME type is,
                    // which gives a media list of zero or one entry.
                    val filePath = this.data?.let { FileProviderImpl(it).serialize() }
                    _newItemInfo = _newItemInfo.copy(medias = listOfNotNull(filePath))
                }
            }
        }
        return _newItemInfo
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val newItemInfo = intent.getNewItemInfo()

        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.entry), getString(R.string.todo), getString(R.string.text_note))) { di, i ->

                finish()
                when (i) {
                    0 -> {
                        startActivity(MainActivity.mainAndAlso(this, EntryViewController.newEntry(newItemInfo)))
                    }
                    1 -> {
                        startActivity(MainActivity.newTodo(this, newItemInfo))

                    }
                    2 -> {
                        startActivity(MainActivity.newTextNote(this, newItemInfo))
                    }
                    else -> {
                        loge { "CreateNewItemActivity onCreate: $i"}
                    }
                }
            }
            .create()
            .show()
    }
}

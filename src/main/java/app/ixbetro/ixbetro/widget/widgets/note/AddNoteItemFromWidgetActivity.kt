/*
 * Shows a dialog for typing one new item into a note, saves it, then closes. addNoteItem puts the
 * note id in the intent extras under "id". onCreate finishes at once unless both that id and the
 * user-scoped DI container are present. On OK with non-empty text, it reads the order of the
 * note's first item under reversed sort and passes it to NewNoteItemOperation. On success,
 * EventBus is told the note changed. Every button path ends in finish().
 */
package app.ixbetro.ixbetro.widget.widgets.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ixbetro.ixbetro.R
import app.ixbetro.ixbetro.utils.dpToPixel
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.subscribe
import com.google.android.material.textfield.TextInputLayout
import org.welvitra.diary.appcore.business.operation.note.NewNoteItemOperation
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.kodein.type.erased
import org.kodein.di.DirectDI

class AddNoteItemFromWidgetActivity: AppCompatActivity() {
    /**
     * May be null; onCreate checks it before any use, and later calls rely on that check.
     */
    private val kodein: DirectDI? by lazy { getKodeinWithUserScope() }
    private var noteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, the empty bundle makes the id read as null, and the activity then
        // finishes.
        val bundle = intent.extras ?: Bundle.EMPTY
        noteId = bundle.id
        loge { "AddNoteItemFromWidgetActivity onCreate: noteId: $noteId" }
        if (noteId == null || kodein == null) {
            finish()
            return
        }
        // Kept in a local so the OK handler can read the typed text.
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setView(TextInputLayout(this).apply {
                // 24 dp on the left, top and right, and none at the bottom.
                setPadding(padding, padding, padding, 0)
                hint = getString(R.string.type_new_item)
                addView(input)
            })
            .setPositiveButton("OK") { _, _ ->
                val textValue = input.text.toString().takeIf { it.isNotEmpty() }
                if (textValue != null) {
                    loge { "AddNoteItemFromWidgetActivity textValue: $textValue" }

                    // The query lists this note's items in reversed sort and takes the first.
                    // blockingGet waits for it, so its order value, or null when the note has
                    // none, is known before the operation is built. The Repositories instance is
                    // resolved from DI twice, once for the lookup and once for the operation.
                    NewNoteItemOperation(noteId!!, textValue, kodein!!.directDI.Instance(erased(Repositories::class.java), null).noteItems.first(QueryBuilder.noteItemsForNote(noteId!!).copy(sortOption = SortOption.orderReversed())).blockingGet()?.order, null, kodein!!.directDI.Instance(erased(Repositories::class.java), null))
                        .run()
                        .subscribe {
                            // Sent only after the operation succeeds, so listeners refresh the
                            // note that now holds the new item.
                            EventBus.notifyItemChanged(Item(NoteModel, noteId!!))
                            finish() }
                        ?: run {
                            finish()
                            return@setPositiveButton
                        }

                } else finish()


            }
            .setNegativeButton("Cancel") { _, _ -> finish() }
            .setCancelable(false)
            .show().apply {
                window?.apply {
                    setBackgroundDrawable(getDrawable(R.drawable.dialog_background))
                    // Opens the keyboard as soon as the dialog appears, ready for typing.
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }

            }
    }

    /**
     * 24 dp converted to pixels, computed on first use in onCreate.
     */
    private val padding by lazy { dpToPixel(24) }

    companion object {
        /**
         * Private extension property backed by the "id" key; addNoteItem writes it and onCreate
         * reads it.
         */
        private var Bundle.id by BundleDelegate.String("id")
        fun addNoteItem(context: Context, noteId: String): Intent {
            return AddNoteItemFromWidgetActivity::class.java.makeIntent(context, Bundle().apply { id = noteId })
        }

    }
}

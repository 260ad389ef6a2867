/*
 * Fills one note card from a UINote, with the card's child views looked up once when the helper is
 * built. bindItemData sets the title, the pin and a created-time caption with mood text. It then
 * shows the body either as rendered markdown or as a nested list of items, followed by the photo
 * strip, the swatch colours and the details line. Item actions from the nested list are passed on
 * through the owning view holder. If an optional swatch stream is given, it recolours the caption
 * each time it emits.
 */
package org.welvitra.diary.feature.adapter.note

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.note.UINote
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.note.noteItems.NoteItemViewModeViewHolder
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

/**
 * T is the item type of the owning view holder, which is used only to fire nested item actions.
 */
class NoteViewHolderHelper<T : Any>(
        val itemView: View,
        val swatchUpdated: io.reactivex.Observable<Optional<Swatch>>? = null,
        val viewHolder: ViewHolder.Normal<T>
) {
    val card = itemView.find<View>(R.id.card)
    val detail = itemView.find<TextView>(R.id.detail)
    val title = itemView.find<TextView>(R.id.title)
    val bodyText = itemView.find<TextView>(R.id.body_text)
    val items = itemView.find<RecyclerView>(R.id.items)
    val photos = itemView.find<LinearLayout>(R.id.photos)
    val morePhotosCount = itemView.find<TextView>(R.id.remainPhotosCount)
    val pin = itemView.find<ImageView>(R.id.pin)
    val moreItemsCount = itemView.find<TextView>(R.id.moreItemsCount)
    val addedNote = itemView.find<TextView>(R.id.addedNote)


    init {

        val context = itemView.context
        // The layout manager is set once here, so each bind only has to attach a fresh adapter.
        items.layoutManager = LinearLayoutManagerNoScrollWrapper(context)
        addedNote.visible()
        // Each emission recolours the caption text against the emitted swatch, and an empty
        // Optional is passed on as null.
        swatchUpdated?.subscribe { SwatchUIHelper.setTextColorOnBackground(it.toNullable(), addedNote) }
    }

    fun bindItemData(uiNote: UINote) {

        // The start time is used only for the duration logged at the end of the bind.
        var start = currentTime()

        val note = uiNote.note
        title.text = note.title
        pin.visible(note.pinned)

        // The caption ends in a single dash, so both indexOfFirst results bracket that last
        // character: for a 12-character caption they give 11 and 12.
        val addedNoteString = uiNote.note.dateCreated.formatHourOnly() + " " +
                getString(R.string.note_added) + "  -"
        val feelsString = note.moodAndFeels.toUI()
        feelsString.addAsSpannableToCaption(
                addedNote,
                addedNoteString, addedNoteString.indexOfFirst { it == '-' }, addedNoteString.indexOfFirst { it == '-' } + 1
        )
        //type
        renderType(note, uiNote)

        //photos
        renderPhotos(uiNote, note)


        //swatch
        val cardSwatch = SwatchUIHelper.getCardSwatch(note.swatches)
        // The background and the element colours both come from the one swatch picked from
        // note.swatches.
        card.background =  SwatchUIHelper.getCardBackgroundDrawable(cardSwatch.color.toAndroidInt())
        // The three arrays group title text, secondary text and icons for the helper.
        SwatchUIHelper.applyToUIElements(cardSwatch,
                arrayOf(title),
                arrayOf(bodyText, detail, morePhotosCount, moreItemsCount),
                arrayOf(pin))

        //details
        DetailItemsViewHolderHelper.render(note.detailItems, detail)

        loge { "NoteViewHolder bindItemData: time spent: ${currentTime() - start}" }



    }

    private fun renderPhotos(uiNote: UINote, note: Note) {
        // An empty file list hides the whole strip; otherwise each child is handled by its view
        // type.
        if (uiNote.photoFiles.isEmpty()) photos.gone()
        else {
            photos.visible()
            photos.children.forEachIndexed { index, view ->
                when(view) {
                    is ImageView -> {
                        // Image slots are matched to photoFiles by position, and slots past the
                        // end are hidden: with 2 files and 3 slots, the third is gone.
                        uiNote.photoFiles.getOrNull(index)?.let {
                            view.visible()
                            ImageLoader.loadNoTransformation(it.file, view)
                            view.onClick {
                                // The click opens the photo viewer at this slot's index, and the
                                // cast requires the context to be a FragmentActivity.
                                Navigator.viewPhotos(itemView.context as FragmentActivity, note, index)
                            }
                        } ?: kotlin.run { view.gone() }
                    }
                    is TextView -> {
                        // The counter counts note.photos, not photoFiles: 5 photos give "+2", and
                        // 3 or fewer hide it.
                        view.visible(note.photos.size > 3)
                        view.text = "+${note.photos.size - 3}"
                    }
                }
            }
        }
    }

    private fun renderType(note: Note, uiNote: UINote) {
        // Other note types change none of these views, so they keep whatever the previous bind
        // set.
        when (note.type) {
            NoteType.Text -> {
                bodyText.visible()
                items.gone()
                MarkdownRenderer.renderText(bodyText, note.text)
                moreItemsCount.gone()
            }
            NoteType.Collection -> {
                bodyText.gone()
                items.visible()
                // A new adapter is built on every bind, and each item holder gets relays seeded
                // with the note's swatches (when non-null) and its checkbox flag.
                val adapter = MyAdapter<NoteItem>(viewHolderFactory = { parent: ViewGroup, _: Int ->
                    NoteItemViewModeViewHolder(parent.inflateView(R.layout.item_note_item_on_note_card),
                            BehaviorRelay.create<Swatch>().apply { note.swatches?.let { accept(it) } },
                            BehaviorRelay.create<Boolean>().apply { accept(note.withCheckboxes) }
                    )
                })
                // The data and the overflow label are set before the adapter is attached.
                renderItems(uiNote, adapter)
                items.adapter = adapter
                adapter.onItemAction()
                        .subscribe {
                            // The adapter position is read when the action fires, not when the
                            // view was bound.
                            viewHolder.fireAction(ItemAction.ActionOnNoteItem(it, viewHolder.adapterPosition))
                        }
            }
            else -> {}
        }
    }

    private fun renderItems(uiNote: UINote, adapter: MyAdapter<NoteItem>) {
        // With 11 due items, 8 are shown and moreCount is 3; with fewer than 8, moreCount is
        // negative.
        val limit = 8
        adapter.updateData(uiNote.onDueItems.take(limit).toAdapterItems(), null)
        val moreCount = uiNote.onDueItems.size - limit
        // The label shows if either hidden due items or finished items exist.
        moreItemsCount.visible(uiNote.finishedItemsCount > 0 || moreCount > 0)
        moreItemsCount.text = when {
            // The string is chosen by which counts are positive; in this case the finished count
            // is passed as text.
            moreCount > 0 && uiNote.finishedItemsCount > 0 -> getString(R.string.more_note_items_count_1, moreCount, uiNote.finishedItemsCount.toString())
            moreCount > 0 -> getString(R.string.more_note_items_count_2, moreCount)
            uiNote.finishedItemsCount > 0 -> getString(R.string.more_note_items_count_3, uiNote.finishedItemsCount)
            else -> ""
        }
    }

}

/*
 * Binds one timeline card to a UINote: title, pin, a time caption with a mood span, either
 * rendered markdown text or a short preview of checklist items, photo thumbnails, swatch colours
 * and a line of linked entities with icons. Checklist rows come from a nested MyAdapter whose
 * NoteItemViewModeViewHolder rows share two relays with this holder, and bindItemData pushes the
 * note's swatch and checkbox setting into them. Actions from those rows and photo download
 * requests leave through fireAction, tagged with this card's adapterPosition.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.graphics.PorterDuff
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.note.UINote
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.note.noteItems.NoteItemViewModeViewHolder
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.repositories

class UINoteViewHolder(
        itemView: View,
        swatchUpdated: Observable<Optional<Swatch>>? = null
): ViewHolder.Normal<UINote>(itemView) {

    val card: View by bindView(R.id.card)
    val detail: TextView by bindView(R.id.detail)
    val title: TextView by bindView(R.id.title)
    val bodyText: TextView by bindView(R.id.body_text)
    val items: RecyclerView by bindView(R.id.items)
    val photos: LinearLayout by bindView(R.id.photos)
    val morePhotosCount: TextView by bindView(R.id.remainPhotosCount)
    val pin: ImageView by bindView(R.id.pin)
    val moreItemsCount: TextView by bindView(R.id.moreItemsCount)
    val addedNote: TextView by bindView(R.id.addedNote)

    /**
     * BehaviorRelay keeps its latest value, so nested rows built after bindItemData pushes a value
     * still receive the current swatch and checkbox setting.
     */
    private val swatchRelay = BehaviorRelay.create<Swatch>()
    private val checkboxRelay = BehaviorRelay.create<Boolean>()

    /**
     * viewType is ignored, so every nested row uses the same layout and gets the same two relays.
     */
    private val adapter: MyAdapter<NoteItem> = MyAdapter(viewHolderFactory = { parent, viewType ->
        NoteItemViewModeViewHolder(parent.inflateView(R.layout.item_note_item_on_note_card), swatchRelay, checkboxRelay)
    })


    init {
        items.layoutManager = LinearLayoutManagerNoScrollWrapper(context)

        addedNote.gone()

        // Only when a swatch stream is supplied does the caption's text colour follow it; an empty
        // Optional reaches setTextColorOnBackground as null.
        swatchUpdated?.subscribe { swatchOptional -> SwatchUIHelper.setTextColorOnBackground(swatchOptional.toNullable(), addedNote) }

        // adapterPosition is read when the action fires, so the wrapped action carries the card's
        // position at that moment rather than at construction.
        adapter.onItemAction().subscribe { action -> fireAction(ItemAction.ActionOnNoteItem(action, adapterPosition)) }
    }


    override fun bindItemData(item: AdapterItem.Item<UINote>) {
        // Start time for the elapsed-time log at the end of this method.
        val start = currentTime()
        val note = item.itemData.note

        title.text = note.title

        pin.visible(note.pinned)

        // The caption ends in "-", and the mood span replaces just that one character, the range
        // from the first '-' index to that index plus one.
        val caption = note.dateCreated.formatHourOnly() + " " + context.getString(R.string.note_added) + "  -"
        val feels = note.moodAndFeels.toUI()
        // the mood span replaces the trailing '-' of the caption
        feels.addAsSpannableToCaption(addedNote, caption, caption.indexOfFirst { it == '-' }, caption.indexOfFirst { it == '-' } + 1)

        when (note.type) {
            NoteType.Text -> {
                bodyText.visible()
                items.gone()
                MarkdownRenderer.renderText(bodyText, note.text)
                moreItemsCount.gone()
            }
            NoteType.Collection -> {
                currentTime()
                bodyText.gone()
                items.visible()
                // The list is bound before the relays are pushed, and the swatch falls back to the
                // card swatch for null when the note has none.
                bindListItems(item.itemData.onDueItems, item.itemData.finishedItemsCount, adapter)
                items.adapter = adapter
                swatchRelay.accept(note.swatches ?: SwatchUIHelper.getCardSwatch(null))
                checkboxRelay.accept(note.withCheckboxes)
            }
            else -> {}
        }
        currentTime()

        // Child views are matched to photoFiles by child index. ImageViews without a matching
        // photo become invisible, and a TextView child shows the overflow, for example 5 photos
        // gives "+2", visible only above 3.
        if (item.itemData.photoFiles.isEmpty()) photos.gone() else {
            photos.visible()
            photos.children.forEachIndexed { index, child ->
                if (child is ImageView) {
                    val photoFile = item.itemData.photoFiles.getOrNull(index)
                    if (photoFile != null) {
                        child.visible()
                        if (photoFile.file != null)
                            ImageLoader.loadNoTransformation(photoFile.file, child)
                        else {
                            // The drawable is cleared so a recycled card does not keep showing
                            // another note's photo while the download is requested.
                            child.setImageDrawable(null)
                            fireAction(ItemAction.RequestPhotoDownload(adapterPosition, photoFile.photo))
                        }
                        child.onClick {
                            Navigator.viewPhotos(context as FragmentActivity, note, index)
                        }
                    } else {
                        // invisible rather than gone keeps the empty slot's space in the row.
                        child.invisible()
                    }
                } else if (child is TextView) {
                    child.visible(note.photos.size > 3)
                    child.text = "+${note.photos.size - 3}"
                }
            }
        }
        // This swatch colours the card; title, the secondary texts and the pin are styled as three
        // separate groups.
        val swatch = SwatchUIHelper.getCardSwatch(note.swatches)
        card.background = SwatchUIHelper.getCardBackgroundDrawable(swatch.color.toAndroidInt())
        SwatchUIHelper.applyToUIElements(swatch, arrayOf(title), arrayOf(bodyText, detail, morePhotosCount, moreItemsCount), arrayOf(pin))
        // Runs after applyToUIElements, so detail.currentTextColor used to tint the entity icons
        // is already the swatch colour.
        showLinkedEntities(note)

        loge { "UINoteViewHolder bindItemData: time spent: ${currentTime() - start}" }
    }

    private fun bindListItems(list: List<NoteItem>, checkedItemsCount: Int, adapter: MyAdapter<NoteItem>) {
        // At most 8 items are previewed. With 11 items and 2 checked, 8 rows show, overCount is 3
        // and the first string is used; with fewer than 8 items overCount is negative and counts
        // as nothing hidden.
        val maxItems = 8
        adapter.updateData(list.take(maxItems).toAdapterItems(), null)
        val overCount = list.size - maxItems
        moreItemsCount.visible(checkedItemsCount > 0 || overCount > 0)
        moreItemsCount.text = when {
            (overCount > 0) and (checkedItemsCount > 0) -> context.getString(R.string.more_note_items_count_1, overCount, checkedItemsCount.toString())
            overCount > 0 -> context.getString(R.string.more_note_items_count_2, overCount)
            checkedItemsCount > 0 -> context.getString(R.string.more_note_items_count_3, checkedItemsCount)
            else -> ""
        }
    }

    private fun showLinkedEntities(note: Note) {
        // The concatenation order (progresses, activities, people, tags, categories, then place)
        // decides which entities land among the three shown.
        val ids = note.progresses.map { Item(ProgressModel, it) } +
                note.activities.map { Item(ActivityModel, it) } +
                note.people.map { Item(PersonModel, it) } +
                note.tags.map { Item(TagModel, it) } +
                note.categories.map { Item(CategoryModel, it) } +
                listOfNotNull(note.place?.let { Item(PlaceModel, it) })

        // Each lookup blocks on the binding thread until it completes; lookups that yield null are
        // dropped, so deleted entities simply disappear from the line.
        val entities = ids
                .map { item -> repositories.getItem(item).blockingGet() }
                .filterNotNull()

        if (entities.size > 0) {
            detail.visible()
            val builder = SpannableStringBuilder("")
            // Only the first three entities are rendered; the rest are iterated but skipped.
            entities.forEachIndexed { index, entity ->
                if (index < 3) {
                    builder.append("  ${entity.title} ")
                    val d = Android.getDrawable(detail.context, getIconRes(EntityModel.fromEntity(entity)))
                    val dimen = Android.dpToPixel(12)
                    d.setBounds(0, 0, dimen, dimen)
                    d.setColorFilter(detail.currentTextColor, PorterDuff.Mode.SRC_IN)
                    // Each chunk "  title " adds title length plus 3, so the span starts at its
                    // first space and covers one character that the icon replaces. With an empty
                    // builder and title "Run", the chunk has length 6 and the span is 0 to 1,
                    // leaving one space between the icon and the title.
                    builder.setSpan(
                            ImageSpan(d, ImageSpan.ALIGN_BASELINE),
                            builder.length - entity.title.length - 3,
                            builder.length - entity.title.length - 3 + 1,
                            0)
                }
            }
            detail.text = builder
        } else {
            // With no entities the detail line is hidden, so a recycled card does not keep the
            // previous note's text.
            detail.gone()
        }
    }
}

/*
 * Renders a progress card from a UIDetailItem wrapper. bindItemData stores the Progress in a
 * lateinit field and fills in the text, icons and swatch colors, then shows or requests a photo.
 * Listeners registered once in init turn taps and menu choices into ItemAction events that carry
 * adapterPosition, so the receiver of fireAction does the actual work. The long-click menu reads
 * the stored progress, so bindItemData must have run before it opens.
 */
package org.welvitra.diary.feature.adapter.progress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.visible

class ProgressCardUIDetailItemViewHolder(itemView: View): ViewHolder.Normal<UIDetailItem<Progress>>(itemView) {

    val title by bindView<TextView>(R.id.title)
    val detail by bindView<TextView>(R.id.detail)
    val entriesSize by bindView<TextView>(R.id.entriesSize)
    val addItem by bindView<ImageView>(R.id.addItem)
    val favorite by bindView<ImageView>(R.id.star)
    val done by bindView<ImageView>(R.id.done)
    val description by bindView<TextView>(R.id.description)
    val newEntryWithPhoto by bindView<ImageView>(R.id.take_photo)
    val image by bindView<ImageView>(R.id.image)
    val background by bindView<View>(R.id.background)
    /**
     * Reassigned on every bind and read by the long-click menu to decide whether to offer the
     * color option.
     */
    lateinit var progress: Progress

    init {
        // adapterPosition is read when the click happens, not when the listener is registered, so
        // the action targets the row this holder shows at that moment.
        favorite.onClick { fireAction(ItemAction.TogglePinned(adapterPosition)) }
        done.onClick { fireAction(ItemAction.ToggleFinished(adapterPosition)) }
        addItem.onClick {
            // The add button opens a chooser of six creation actions, and each choice only fires
            // an event for this position.
            Dialog.actionOnItemDialog(context, null,
                    listOf(
                            DialogAction(R.string.entry) {
                                fireAction(ItemAction.NewEntry(adapterPosition))
                            },
                            DialogAction.addToTimeline {
                                fireAction(ItemAction.AddToTimeline(adapterPosition))
                            },
                            DialogAction(R.string.text_note) {
                                fireAction(ItemAction.NewTextNote(adapterPosition))
                            },
                            DialogAction(R.string.list_note) {
                                fireAction(ItemAction.NewListNote(adapterPosition))
                            },
                            DialogAction(R.string.todo) {
                                fireAction(ItemAction.NewTodo(adapterPosition))
                            },
                            DialogAction(R.string.to_write) {
                                fireAction(ItemAction.NewToWrite(adapterPosition))
                            }
                    )
            )
        }
        newEntryWithPhoto.onClick {
            fireAction(ItemAction.NewEntryTakePhoto(adapterPosition))
        }
        itemView.onLongClick {
            // listOfNotNull drops the color option when the progress has no photo, so the menu has
            // three entries without a photo and four with one.
            Dialog.actionOnItemDialog(context, null, listOfNotNull(
                    DialogAction(R.string.set_cover){ fireAction(ItemAction.SetCoverRequest(adapterPosition)) },
                    if (progress.photo != null) DialogAction(R.string.set_color){ fireAction(ItemAction.SetColorRequest(adapterPosition)) } else null,
                    DialogAction.reorder { fireAction(ItemAction.ReorderRequest(adapterPosition)) },
                    DialogAction.archive { fireAction(ItemAction.Archive(adapterPosition)) }
            ))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<UIDetailItem<Progress>>) {
        progress = item.itemData.detailItem
        title.text = progress.title
        detail.text = describeDetail(progress, item.itemData.entriesCount)
        // Blank or whitespace-only descriptions fall back to the placeholder string.
        description.text = progress.description.takeIf { it.isNotBlank() } ?: context.getString(R.string.no_description)
        // The done button shows ic_undone for an ended progress and ic_done otherwise, the
        // opposite of the current state and matching the toggle it fires.
        done.setImageResource(if (progress.isEnd) R.drawable.ic_undone else R.drawable.ic_done)
        favorite.setImageResource(if (progress.favorite) R.drawable.ic_star_full else R.drawable.ic_star_empty)

        // The card color comes from the progress swatches, and the same swatch then tints the
        // title, the secondary texts and the icons as separate groups.
        val cardSwatch = SwatchUIHelper.getCardSwatch(progress.swatches)
        loge {"swatch for progress: ${progress.title} = $cardSwatch"}
        background.background = SwatchUIHelper.getCardBackgroundDrawable(cardSwatch.color.toAndroidInt())
        SwatchUIHelper.applyToUIElements(cardSwatch, arrayOf(title), arrayOf(description, detail), arrayOf(done, favorite, addItem, newEntryWithPhoto))

        // The wrapper's photo decides whether the image is visible. A photo with no local file
        // clears the image, so a recycled view doesn't keep a previous card's picture, and asks
        // for a download.
        val photo = item.itemData.photo
        if (photo != null) {
            image.visible()
            val file = photo.file
            if (file != null) {
                ImageLoader.loadRadialEmphasizePhoto(file, image)
            } else {
                // photo not available locally yet, ask for it to be downloaded
                image.setImageDrawable(null)
                fireAction(ItemAction.RequestPhotoDownload(adapterPosition, photo.photo))
            }
        } else image.gone()
    }

    private fun formatDateRange(progress: Progress) : String {
        val date = progress.dateStarted.millis.formatSimpleDateWithYear()
        // An ended progress shows "start - end", and a missing end date falls back to 0 millis
        // before formatting. An ongoing one shows "start - now".
        return (if (progress.isEnd) {
            date + " - " + (progress.dateEnded?.millis ?: 0L).formatSimpleDateWithYear()
        } else (date + " - " + context.getString(R.string.now)))
    }

    private fun describeDetail(progress: Progress, entriesCount: Long): String {
        // For an ongoing progress with 12 entries this gives "<start> - <now> •
        // <entries_count(12)>". entriesCount is narrowed to Int for the format argument.
        return formatDateRange(progress) + " • " + context.getString(R.string.entries_count, entriesCount.toInt())
    }
}

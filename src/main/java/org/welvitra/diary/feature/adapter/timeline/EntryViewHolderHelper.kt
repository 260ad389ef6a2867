/*
 * Binds one timeline entry into a card row: its title, a markdown preview of the text, an
 * hour-and-mood detail line, its detail items and an optional first photo. bindData drives the
 * work and calls bindPhoto, which sizes the image, picks the card swatch and passes it to
 * applyCardSwatch to color the card, the image overlay and the text. A missing photo file or photo
 * swatch is requested from the adapter through the owning view holder's fireAction. A separate
 * swatch stream recolors the detail line whenever it emits.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.entry.UIEntry
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.visible

/**
 * viewHolder supplies the adapter position for requests and carries ItemAction messages back to
 * the adapter.
 */
class EntryViewHolderHelper<T : Any>(val itemView: View, val photoStorage: PhotoStorage,
                               swatchUpdated : Observable<Optional<Swatch>>? = null,
                               val viewHolder: ViewHolder.Normal<T>) {
    val title: TextView = itemView.find(R.id.title)
    val text: TextView = itemView.find(R.id.body_text)
    val textSpace: View = itemView.find(R.id.bodyTextSpace)
    val detail: TextView = itemView.find(R.id.detail)
    val image: ImageView = itemView.find(R.id.image)
    val containers: TextView = itemView.find(R.id.containers)
    val card: View = itemView.find(R.id.card)
    val textArea: View = itemView.find(R.id.textArea)
    val imageForeground: View = itemView.find(R.id.imageForeground)
    /**
     * Holds the latest swatch from swatchUpdated, or null until one arrives or when an empty value
     * arrives; only the detail line's text color follows it.
     */
    var containerSwatch: Swatch? = null

    /**
     * Landscape min and max heights are both 180dp, so a landscape photo always ends 180dp tall,
     * while portrait heights stay between 180dp and 208dp.
     */
    val photoWidth = Android.dpToPixel(172)
    val photoWidthLandscape = Android.dpToPixel(220)
    val photoHeightMax = Android.dpToPixel(208)
    val photoHeightMaxLandscape = Android.dpToPixel(180)
    val photoHeightMin = Android.dpToPixel(180)
    val photoHeightMinLandscape = Android.dpToPixel(180)

    init {
        swatchUpdated?.subscribe {
            containerSwatch = it.toNullable()
            SwatchUIHelper.setTextColorOnBackground(containerSwatch, detail)
        }
    }

    private fun getTextSpaceWidth(landscape: Boolean) = Android.dpToPixel(if (landscape) 160 else 140)

    fun bindData(uiEntry: UIEntry, isSelected: Boolean) {
        val entry = uiEntry.entry

        if (entry.title.isBlank()) {
           title.gone()
       } else {
           title.visible()
            title.text = entry.title
        }

        // Runs before the preview is rendered, so maxLines is already 3 with a photo and 4
        // without.
        bindPhoto(uiEntry)

        //text
        MarkdownRenderer.renderText(text, buildPreviewText(entry))

        //detail line
        val detailPart1 = entry.dateCreated.formatHourOnly() + "   "
        // The prefix is the creation hour plus three spaces, and its last index and length go in
        // as positions; a five-character hour gives a prefix of length 8, so 7 and 8.
        addAsSpannableToCaption(entry.moodAndFeels.toUI(), detail, detailPart1, detailPart1.lastIndex, detailPart1.length)

        itemView.isActivated = isSelected
        //containers
        DetailItemsViewHolderHelper.render(entry.detailItems, containers)
    }

    private fun bindPhoto(entry: UIEntry) {
        image.visible(entry.firstPhoto != null)
        textSpace.visible(entry.firstPhoto != null)

        //photo
        if (entry.firstPhoto != null) {
            //width
            val photo = entry.firstPhoto!!.photo
            val width = selectPhotoWidth(photo)
            // A missing ratio counts as 1, giving a square. For a portrait photo, ratio 0.5 gives
            // twice the 172dp width and is clamped down to 208dp, while ratio 2 gives 86dp and is
            // raised to 180dp.
            var height = (width.toFloat() / (photo.ratio ?: 1f)).toInt()
            //apply limit height
            val maxHeight = selectPhotoMaxHeight(photo)
            val minHeight = selectPhotoMinHeight(photo)
            if (height > maxHeight) height = maxHeight
            if (height < minHeight) height = minHeight

            val layoutParams = image.layoutParams
            layoutParams.width = selectPhotoWidth(photo)
            layoutParams.height = height
            image.layoutParams = layoutParams
            image.visible()

            //text space
            textSpace.visible()
            val textSpaceLayoutParams = textSpace.layoutParams
            textSpaceLayoutParams.width = getTextSpaceWidth(photo.isLandscape)
            textSpace.layoutParams = textSpaceLayoutParams

            //max line
            text.maxLines = 3

            //bind image file
            val file = entry.firstPhoto?.file
            // Without a local file, the adapter is asked to download the photo, and the image is
            // cleared so a recycled row does not keep showing another entry's picture.
            if (file != null) ImageLoader.loadFromFileFitCenter(file, image)
            else {
                viewHolder.fireAction(ItemAction.RequestPhotoDownload(viewHolder.adapterPosition, photo))
                image.setImageDrawable(null)
            }

            //render Swatch
            val swatch = entry.entry.swatches ?: photo.swatches
            applyCardSwatch(SwatchUIHelper.getCardSwatch(swatch))

            //fetch swatch
            if (photo.swatches == null) viewHolder.fireAction(ItemAction.RequestSwatchesForPhoto(photo.id,viewHolder.adapterPosition))
        } else {
            //gone image and space
            image.gone()
            textSpace.gone()

            //text
            text.maxLines = 4

            //swatch
            val swatch = entry.entry.swatches ?: PreferenceImpl.defaultEntryBackgroundSwatch
            applyCardSwatch(SwatchUIHelper.getCardSwatch(swatch))
        }

    }

    private fun applyCardSwatch(swatch: Swatch) {
        //card background
        val drawable = SwatchUIHelper.getCardBackgroundDrawable(swatch.color.toAndroidInt())
        card.background = drawable

        //fading gradient over the image
        val backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(
                ColorUtils.modifyAlpha(swatch.color.toAndroidInt(), 0),
                ColorUtils.modifyAlpha(swatch.color.toAndroidInt(), 80),
                ColorUtils.modifyAlpha(swatch.color.toAndroidInt(), 180),
                swatch.color.toAndroidInt()
            )
        )

        backgroundDrawable.shape = GradientDrawable.RECTANGLE

        imageForeground.background = backgroundDrawable

        //other element color
        val allUIs = arrayOf(
            title,
            containers
        )
        // The detail line is not included here; its color comes only from the swatchUpdated
        // subscription.
        SwatchUIHelper.applyToUIElements(swatch, allUIs, arrayOf(text), arrayOf<ImageView>())
    }

    private fun selectPhotoWidth(photo: Photo) = if (photo.isLandscape) photoWidthLandscape else photoWidth
    private fun selectPhotoMinHeight(photo: Photo) = if (photo.isLandscape) photoHeightMinLandscape else photoHeightMin
    private fun selectPhotoMaxHeight(photo: Photo) = if (photo.isLandscape) photoHeightMaxLandscape else photoHeightMax

    private fun buildPreviewText(entry: Entry): String {
        // The text is cut to 220 characters before splitting, so the element at the cut may arrive
        // truncated. Elements containing photosGroup: are dropped, and the rest are joined with no
        // separator.
        val textElements = entry.text.substring(
            0
            , Math.min(220, entry.text.length)
        ).splitToElements("/**/")
        val noGroupElements = textElements.filterNot { it.contains("photosGroup:") }
        return noGroupElements.joinElements("")
    }
}

/**
 * The timeline's UIEntry as the entry row helpers take it: the entry, its first photo (with the local file when there
 * is one) and the photo count.
 */
fun org.welvitra.diary.core.entity.support.UIEntry.toRowUIEntry(): UIEntry =
        UIEntry(entity, listOfNotNull(firstPhoto?.let { UIPhoto(it.entity, entity, it.file?.file) }), photosCount)

/*
 * Binds a diary entry with no title into a timeline card: body text, an hour caption followed by
 * mood and feel spans, a photo count, detail items and an optional first photo. The constructor
 * can subscribe to a swatch stream that recolors the detail caption whenever it emits. Each bind
 * then picks a card swatch and applies it to the background and text colors. When the first photo
 * has no file yet, the helper asks its owning view holder to fire a download request and clears
 * the image.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.annotation.SuppressLint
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
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.entry.UIEntry
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.findOptional
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.visible

class EntryNoTitleViewHolderHelper<T : Any>(
        itemView: View,
        swatchUpdated: Observable<Optional<Swatch>>? = null,
        val viewHolder: ViewHolder.Normal<T>
) {

    /**
     * Latest value from swatchUpdated. It is null until the first emission, or when an empty
     * Optional arrives.
     */
    var containerSwatch: Swatch? = null
    val text: TextView = itemView.find(R.id.body_text)
    val detail: TextView = itemView.find(R.id.detail)
    /**
     * The fixed image height in pixels, computed once on first access. Each bind derives the image
     * width from it.
     */
    private val imageHeightLazy = lazyFast { Android.dpToPixel(100) }
    val imageHeight by imageHeightLazy
    /**
     * Optional views are missing from some layouts, so every use below is null-checked.
     */
    val image: ImageView? = itemView.findOptional(R.id.image)
    val containers: TextView = itemView.find(R.id.containers)
    val card: View = itemView.find(R.id.card)
    val photosCount: TextView? = itemView.findOptional(R.id.photosCount)

    init {
        // Each emission replaces the stored swatch, including with null, and recolors only the
        // detail caption.
        swatchUpdated?.subscribe { optionalContainerSwatch ->
            containerSwatch = optionalContainerSwatch.toNullable()
            SwatchUIHelper.setTextColorOnBackground(containerSwatch, detail)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItemData(uiEntry: UIEntry) {
        val entry = uiEntry.entry
        text.text = uiEntry.entry.text
        // The caption ends in three spaces, and the span range passed is its last character. For
        // example, a caption of length 8 gets the range 7 to 8.
        val caption = entry.dateCreated.formatHourOnly() + "   "
        entry.moodAndFeels.toUI().addAsSpannableToCaption(detail, caption, caption.length - 1, caption.length)
        with(uiEntry.photosCount) {
            // The count view shows only for two or more photos; a single photo hides it. Its text
            // is still set on the next line.
            photosCount?.visible(this > 1)
        }
        photosCount?.text = "(" + getString(R.string.photos_count, uiEntry.photosCount) + ")"

        DetailItemsViewHolderHelper.render(entry.detailItems, containers)

        val photo = uiEntry.firstPhoto?.photo
        if (photo != null && image != null) {
            image.visible()
            uiEntry.firstPhoto?.file?.also { file ->
                image.layoutParams = image.layoutParams.apply {
                    // Width is the fixed height times the photo ratio, and a null ratio gives a
                    // square. For example, 300 px at ratio 1.5 gives 450 px.
                    width = (imageHeight * (photo.ratio ?: 1f)).toInt()
                }
                ImageLoader.loadFromFileFitCenter(file, image)
            } ?: run {
                // The adapter position identifies the row that should be rebound once the photo
                // arrives.
                viewHolder.fireAction(ItemAction.RequestPhotoDownload(viewHolder.adapterPosition, photo))
                image?.setImageDrawable(null)
            }

            // Entry swatches take precedence over the photo's own swatches.
            val swatches = entry.swatches ?: uiEntry.firstPhoto?.photo?.swatches
            applyCardSwatch(SwatchUIHelper.getCardSwatch(swatches))
        } else {
            image?.gone()
            // With no photo shown, the default entry background swatch is used when the entry has
            // none.
            applyCardSwatch(SwatchUIHelper.getCardSwatch(entry.swatches ?: PreferenceImpl.defaultEntryBackgroundSwatch))
        }
    }

    /**
     * Sets the card background color from the swatch and recolors the containers, body text and
     * photo count.
     */
    private fun applyCardSwatch(swatches: Swatch) {
        card.background = SwatchUIHelper.getCardBackgroundDrawable(swatches.color.toAndroidInt())
        SwatchUIHelper.applyToUIElements(swatches, arrayOf(containers), arrayOf(text), arrayOf())
        photosCount?.apply {
            SwatchUIHelper.applyToUIElements(swatches, arrayOf(this))
        }
    }
}

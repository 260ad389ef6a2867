/*
 * Shows one not-yet-synced photo as a list row. The row shows an upload button, or a progress bar
 * while the photo is uploading, and sizes the image to the photo's aspect ratio. It then loads the
 * local file, or a not-found drawable when none is usable. Tapping the button fires an Upload
 * action for the holder's current adapter position.
 */
package org.welvitra.diary.feature.photos

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import java.util.Locale
import com.gojuno.koptional.Some
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setImageDrawableCompat
import org.welvitra.diary.utils.extensionFunction.visible

class NotSyncedPhotoViewHolder(itemView: View): ViewHolder.Normal<NotSyncedPhoto>(itemView) {

    val photo: ImageView by bindView(R.id.photo)
    val button: ImageButton by bindView(R.id.button)
    val progressBar: ProgressBar by bindView(org.welvitra.diary.R.id.progressBar)
    val constrainLayout: ConstraintLayout by bindView(R.id.constrainLayout)

    /**
     * Reused across binds; it is re-cloned from the layout on every bind before the ratio is set.
     */
    private val constraints = ConstraintSet()

    init {
        // adapterPosition is read at click time, not at construction, so the action names the row
        // the holder shows at that moment.
        button.onClick { fireAction(ItemAction.Upload(adapterPosition)) }
    }

    override fun bindItemData(item: AdapterItem.Item<NotSyncedPhoto>) {
        button.visible(!item.itemData.onUploading)
        progressBar.visible(item.itemData.onUploading)
        // Builds a width:height ratio string, and Locale.US keeps the decimal separator a dot. A
        // missing ratio falls back to 1, giving a square; a ratio of 1.5 gives
        // "1.500000:1.000000".
        val ratio = "%f:%f".format(Locale.US, item.itemData.photo.ratio ?: 1f, 1f)
        loge { "UIPhotoViewHolder bindItemData: $ratio ${photo.id}" }
        // The set is copied from the layout, only the photo's ratio is changed, and the result is
        // applied back, so the layout's other constraints are kept.
        constraints.clone(constrainLayout)
        constraints.setDimensionRatio(R.id.photo, ratio)
        constraints.applyTo(constrainLayout)
        // Resolves a usable local file through the user-scope photo storage. An empty Optional
        // shows the not-found drawable instead of the photo.
        GetUsableLocalPhotoFile(item.itemData.photo, getInjector().photoStorage()).run().toOptionalSingle().subscribe { optionalPhotoFile ->
            if (optionalPhotoFile is Some) {
                ImageLoader.loadFromFileFitCenter(optionalPhotoFile.value.file, photo)
            } else {
                photo.setImageDrawableCompat(R.drawable.photo_file_not_found)
            }
        }
    }
}

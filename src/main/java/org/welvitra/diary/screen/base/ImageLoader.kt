/*
 * Loads photos and other images into views and bitmaps through Glide, each public method fixing
 * one mix of scaling, cropping, rounding and colorizing. Nullable file inputs fall back to the
 * photo_file_not_found drawable. The four fading and emphasize loaders all feed one shared private
 * pipeline that differs only in the flags passed to ColorizeTransformation. The entries-list
 * loader also reports a background color back to its caller once the image is decoded.
 */
package org.welvitra.diary.screen.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.CropCircleTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle
import org.welvitra.diary.entity.SwatchExtractor
import org.welvitra.diary.ui.glide.ColorizeTransformation
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import java.io.File

object ImageLoader {
    /**
     * Runs Android.dpToPixel(4) once, on the first read of cardRoundedCornerRadius, and keeps that
     * result for later reads.
     */
    private val cardRoundedCornerRadiusLazy: Lazy<Int> = lazyFast { Android.dpToPixel(4) }

    val cardRoundedCornerRadius by cardRoundedCornerRadiusLazy

    fun loadPhoto(photo: Photo, image: ImageView) {
        val photoFile = findPhotoFile(image.context, photo)
        loadFitCenter(photoFile, image)
    }

    /**
     * Tries the thumbnail file first and the full photo only when the thumbnail is missing; it
     * returns null when neither exists, which makes loadFitCenter show the not-found drawable.
     */
    private fun findPhotoFile(context: Context, photo: Photo): File? {
        val thumbnail = context.getPhotoFileUnchecked(photo.thumbnailTitle())
        if (thumbnail.exists()) return thumbnail

        val original = context.getPhotoFileUnchecked(photo.title)
        if (original.exists()) return original

        return null
    }

    fun loadFitCenter(file: File?, image: ImageView) {
        Glide.with(image.context)
                .load(file ?: R.drawable.photo_file_not_found)
                .fitCenter()
                .bitmapTransform(CropTransformation(Glide.get(image.context).bitmapPool))
                .into(image)
    }

    /**
     * get() waits for the decode to finish, so this must run off the main thread; it yields a
     * bitmap of exactly width by height, center-cropped.
     */
    fun loadBitmap(context: Context, file: File, width: Int, height: Int): Bitmap {
        return Glide.with(context)
                .load(file)
                .asBitmap()
                .centerCrop()
                .into(width, height).get()
    }

    fun loadNoTransformation(file: File?, image: ImageView) {
        // A non-Activity context gives null here, and null != true, so the load still runs; only a
        // destroyed Activity skips it, because Glide.with refuses a destroyed Activity.
        val activity = image.context as? Activity
        if (activity?.isDestroyed != true) {
            Glide.with(image.context)
                    .load(file ?: R.drawable.photo_file_not_found)
                    .fitCenter()
                    .into(image)
        }
    }

    fun loadCircle(file: File?, image: ImageView) {
        Glide.with(image.context)
                .load(file ?: R.drawable.photo_file_not_found)
                .bitmapTransform(CropCircleTransformation(Glide.get(image.context).bitmapPool))
                .into(image)
    }

    /**
     * Sizes are given in dp and scaled by density; at density 2 the crop is 200 by 168 px with 8
     * px corners. The transformations apply in order: crop, then round, then colorize.
     */
    fun loadEntriesListPhoto(file: File, image: ImageView, onGotBackgroundColor: (Int) -> Unit) {
        val context = image.context
        val resources = context.resources
        val scale = resources.displayMetrics.density
        Glide.with(context)
                .load(file)
                .fitCenter()
                .bitmapTransform(
                        CropTransformation(Glide.get(context).bitmapPool, (100 * scale).toInt(), (84 * scale).toInt()),
                        RoundedCornersTransformation(Glide.get(context).bitmapPool, (4 * scale).toInt(), 0),
                        ColorizeTransformation(context)
                )
                .listener(object : RequestListener<File, GlideDrawable> {
                    // Returning false lets Glide go on with its own failure handling; no color is
                    // reported when loading fails.
                    override fun onException(e: Exception?, model: File?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // The background color is the swatch color of the shown bitmap.
                    override fun onResourceReady(resource: GlideDrawable?, model: File?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        // Only bitmap-backed drawables yield a color; any other drawable type
                        // skips the callback.
                        if (resource is GlideBitmapDrawable) {
                            // blockingGet holds the thread that delivers this callback until the
                            // color is ready, and the caller then receives it.
                            onGotBackgroundColor(SwatchExtractor.fromBitmap(resource.bitmap).blockingGet().color)
                        }
                        return false
                    }
                })
                .into(image)
    }

    fun loadPhotoCropTransformer(file: File, image: ImageView) {
        val context = image.context
        val resources = context.resources
        val scale = resources.displayMetrics.density
        Glide.with(context)
                .load(file)
                .fitCenter()
                .bitmapTransform(CropTransformation(Glide.get(context).bitmapPool, (100 * scale).toInt(), (84 * scale).toInt()))
                .into(image)
    }

    /**
     * The four public fading loaders differ only in the three ColorizeTransformation flags; this
     * one turns on radial emphasis together with top and bottom fading.
     */
    fun loadRadialEmphasizePhoto(file: File, image: ImageView) {
        loadFadingPhoto(file, image, radialEmphasize = true, isFadingBottom = false, fadeTopBottom = true)
    }

    /**
     * Fades the bottom edge only, with no radial emphasis.
     */
    fun loadFadingBottom(file: File, image: ImageView) {
        loadFadingPhoto(file, image, radialEmphasize = false, isFadingBottom = true, fadeTopBottom = false)
    }

    /**
     * Radial emphasis without any edge fading.
     */
    fun loadRadialEmphasizeBackground(file: File, image: ImageView) {
        loadFadingPhoto(file, image, radialEmphasize = true, isFadingBottom = false, fadeTopBottom = false)
    }

    /**
     * Top and bottom fading without radial emphasis.
     */
    fun loadFadingEntryPhoto(file: File, image: ImageView) {
        loadFadingPhoto(file, image, radialEmphasize = false, isFadingBottom = false, fadeTopBottom = true)
    }

    // block receives the loaded bitmap; by default it is ignored
    private fun loadFadingPhoto(file: File, view: ImageView, radialEmphasize: Boolean, isFadingBottom: Boolean, fadeTopBottom: Boolean, block: (Bitmap) -> Unit = {}) {
        val context = view.context
        // centerCrop fills the view before rounding, so the corners land on the visible edge of
        // the image.
        val selectedTemplateRequest = Glide.with(context)
                .load(file)
                .centerCrop()
        selectedTemplateRequest
                .bitmapTransform(
                        RoundedCornersTransformation(Glide.get(context).bitmapPool, cardRoundedCornerRadius, cardRoundedCornerRadius),
                        ColorizeTransformation(context, radialEmphasize, isFadingBottom, fadeTopBottom)
                )
                .listener(object : RequestListener<File, GlideDrawable> {
                    override fun onException(e: Exception?, model: File?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable?, model: File?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        // block runs only when the drawable wraps a bitmap; every public caller
                        // leaves it at the default.
                        if (resource is GlideBitmapDrawable) {
                            val bitmap = resource.bitmap
                            block(bitmap)
                        }
                        return false
                    }

                })
                .into(view)
    }

    fun loadFromFile(file: File, image: ImageView) {
        // The placeholder appears while the file loads; no fitCenter or crop is requested here.
        Glide.with(image.context).load(file).placeholder(R.drawable.photo_file_not_found).into(image)
    }

    fun loadFromFileFitCenter(file: File, image: ImageView) {
        // Has no placeholder and no crop, unlike loadFitCenter.
        Glide.with(image.context).load(file).fitCenter().into(image)
    }

    fun loadFromFilePath(filePath: String, image: ImageView) {
        loadFromFile(File(filePath), image)
    }

    fun loadFromUri(uri: Uri, image: ImageView) {
        // No scaling is requested, so Glide applies its defaults for the target view.
        Glide.with(image.context).load(uri).into(image)
    }
}

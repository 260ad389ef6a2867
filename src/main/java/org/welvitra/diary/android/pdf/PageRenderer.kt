/*
 * Fills an already-inflated page view from the ordered element list of a MyPage. Each element kind
 * makes its target views visible and sets their content. Detail elements place their comma-joined
 * titles into one row per entity model. Photos are added as new ImageViews whose bitmaps Glide
 * loads synchronously, blocking the calling thread until each decode finishes or fails. The page
 * number is written last.
 */
package org.welvitra.diary.android.pdf

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import java.util.concurrent.ExecutionException

import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.visible

class PageRenderer(val view: View, val page: MyPage) {
    val context = view.context

    val photosParents: LinearLayout by lazyFast { find<LinearLayout>(view, R.id.photos_parent) }
    val title: TextView by lazyFast { find<TextView>(view, R.id.title) }
    val date: TextView by lazyFast { find<TextView>(view,R.id.date) }
    val text: TextView by lazyFast { find<TextView>(view, R.id.bodyText) }
    val detailParent: View by lazyFast { find<View>(view, R.id.detailParent) }
    val placeParent: View by lazyFast { find<View>(view, R.id.place_parent) }
    val progresses: TextView by lazyFast { find<TextView>(view, R.id.progressesTV) }
    val activities: TextView by lazyFast { find<TextView>(view, R.id.activitiesTV) }
    val tags: TextView by lazyFast { find<TextView>(view, R.id.tags) }
    val categories: TextView by lazyFast { find<TextView>(view, R.id.categories) }
    val people: TextView by lazyFast { find<TextView>(view, R.id.people) }
    val place: TextView by lazyFast { find<TextView>(view, R.id.currentPlaceText) }
    val template: TextView by lazyFast { find<TextView>(view, R.id.templateText) }
    val pageNumber: TextView by lazyFast { find<TextView>(view, R.id.pageNumber) }

    fun render() {
        // Elements are applied in list order. Photo elements append to photosParents, so several
        // photos stack in that order. A second Title, Date or BodyText element overwrites the text
        // set by the first.
        page.elements.forEach {
            when (it) {
                is EntryPrintElement.Photo -> {
                    photosParents.visible()
                    addPhoto(photosParents, it.printPhoto)
                }
                is EntryPrintElement.Title -> {
                    title.visible()
                    title.text = it.title
                }
                is EntryPrintElement.Date -> {
                    date.visible()
                    date.text = it.date
                }
                is EntryPrintElement.BodyText -> {
                    text.visible()
                    MarkdownRenderer.renderText(text, it.bodyText, 1f)
                }
                is EntryPrintElement.Detail -> {
                    detailParent.visible()
                    // The place row is revealed only when the detail carries a place; otherwise
                    // placeParent keeps the visibility it has in the layout.
                    val p = it.place
                    if (p != null) {
                        placeParent.visible()
                        place.text = p
                    }
                    for (d in it.details) {
                        // Models other than these four are skipped. A repeated model overwrites
                        // the titles shown for its earlier entry.
                        when(d.model) {
                            ProgressModel -> showTitles(progresses, d.titles)
                            ActivityModel -> showTitles(activities, d.titles)
                            TagModel -> showTitles(tags, d.titles)
                            CategoryModel -> showTitles(categories, d.titles)
                            else -> {}
                        }
                    }
                }
            }
        }

        // This runs whatever the elements were, so every rendered page shows its number, even one
        // with no elements.
        pageNumber.text = page.pageNumber.toString()
    }

    /**
     * Reveals the TextView's direct parent, which is cast to View, and joins the titles: ["Run",
     * "Swim"] becomes "Run, Swim". An empty list gives empty text with the row still shown.
     */
    private fun showTitles(view: TextView, list: List<String>) {
        (view.parent as View).visible()
        view.text = list.joinToString(", ")
    }

    private fun addPhoto(layout: LinearLayout, photo: PrintPhoto) {
        val view = ImageView(layout.context)
        // The view is sized to the photo's content size in pixels before loading, so the layout
        // reserves that space even if the bitmap never arrives.
        val params = LinearLayout.LayoutParams(photo.contentWidth, photo.contentHeight)
        params.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = params
        layout.addView(view)

        loge { "PageRenderer addPhoto: file: ${photo.file}" }
        try {
            // The bitmap is requested at the same width and height as the view, and get() waits
            // for it on the current thread.
            val future = Glide
                    .with(layout.context)
                    .load(photo.file)
                    .asBitmap()
                    .into(photo.contentWidth, photo.contentHeight)
            val bitmap = future.get()
            view.setImageBitmap(bitmap)
        } catch (e: ExecutionException) {
            loge { "PageRenderer addPhoto RuntimeException: ${photo.file} ${e.toString()}" }
        }
    }
}

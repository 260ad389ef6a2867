package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.utils.extensionFunction.displayDueTime
import org.welvitra.diary.utils.extensionFunction.format
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.visible

object DetailItemsViewHolderHelper {

    fun render(detailItems: List<Item<DetailItem>>, textView: TextView, includeTime: String? = null) {
        // Each item is looked up synchronously through the repositories on the calling thread, and
        // items that come back null are dropped rather than shown.
        render(textView, detailItems.mapNotNull { getRepositories().getItemBlocking(it) }, includeTime)
    }

    fun render(textView: TextView, detailItems: List<Entity>, includeTime: String? = null, photosCount: Int = 0) {
        var text = SpannableStringBuilder("")
        val context = textView.context
        // 12dp converted to pixels, used as both width and height of every icon.
        val iconSize = Android.dpToPixel(12)
        if (includeTime != null) {
            text.append("  $includeTime ")
            val d = Android.getDrawable(context, R.drawable.ic_clock)
            tintDrawable(d, textView, iconSize)
            d.mutate().apply {
                val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                // Worked example: appending "  9:00 " to an empty builder gives length 7 and a
                // text length of 4. The span therefore covers 7-4-3=0 to 1, the first space, and
                // the second space stays as the gap between icon and text.
                text.setSpan(span, text.length  - includeTime.length - 3, text.length  - includeTime.length - 2, 0)
            }
        }
        for (detailItem in detailItems) {
            text.append("  ${detailItem.title} ").apply {
                // The icon is picked from the entity's model type, so different kinds of attached
                // entity get different glyphs.
                val d = Android.getDrawable(context, getIconRes(EntityModel.fromEntity(detailItem)))
                tintDrawable(d, textView, iconSize)
                d.mutate().apply {
                    val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                    setSpan(span, length - detailItem.title.length - 3, length  - detailItem.title.length - 2, 0)
                }
            }
        }
        // A count of zero or less adds no segment.
        if (photosCount > 0) {
            val photosCountText = getString(R.string.photos_count, photosCount)
            text.append("  $photosCountText ").apply {
                val d = Android.getDrawable(context, R.drawable.ic_multiple_photos_no_theme)
                tintDrawable(d, textView, iconSize)
                d.mutate().apply {
                    val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                    setSpan(span, length - photosCountText.length - 3, length  - photosCountText.length - 2, 0)
                }
            }
        }
        // Hidden when no branch above appended anything, so an empty line takes no space.
        textView.visible(!text.isBlank())
        textView.text = text
    }

    fun renderTime(textView: TextView, todo: Todo, todoSection: TodoSection) {
        val context = textView.context
        var text = SpannableStringBuilder("")
        val iconSize = Android.dpToPixel(12)
        val timeIntervalText = if (todoSection.isIntervalNoSpecify()) null else displayDueTime(todoSection)
        // Cases: nothing when there is neither interval text nor a start time; only the range when
        // the interval text is missing or blank; interval then range when a start time exists;
        // interval alone when there is neither start nor end. Otherwise it gives interval plus a
        // range with an empty start, e.g. " Mon  - 18:00".
        val timeFormat = when {
            timeIntervalText.isNullOrBlank() && todo.timeOfDayFrom == null -> ""
            timeIntervalText.isNullOrBlank() -> " ${rangeText(todo)}"
            todo.timeOfDayFrom != null -> " ${timeIntervalText ?: ""} ${rangeText(todo)}"
            todo.timeOfDayTo == null -> " ${timeIntervalText ?: ""}"
            else -> " ${timeIntervalText ?: ""} ${rangeText(todo)}"
        }
        // A non-empty timeFormat begins with a space, so this segment gets three leading spaces;
        // the span arithmetic still lands on the first one.
        if (!timeFormat.isBlank()) {
            text.append("  $timeFormat ").apply {
                val d = Android.getDrawable(context, R.drawable.ic_clock)
                tintDrawable(d, textView, iconSize)
                d.apply {
                    val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                    setSpan(span, length - timeFormat.length - 3, length  - timeFormat.length - 2, 0)
                }
            }
        }
        for (reminder in todo.todoReminders.filter { todo.timeOfDayFrom?.let { time -> it.getTime(todoSection.latestDayOfInterval().toDateTime(time)).isAfterNow } == true }) {
            val reminderText = reminder.format()
            text.append("  $reminderText ").apply {
                val d = Android.getDrawable(context, R.drawable.ic_reminder_no_theme)
                tintDrawable(d, textView, iconSize)
                d.apply {
                    val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
                    setSpan(span, length - reminderText.length - 3, length  - reminderText.length - 2, 0)
                }
            }
        }
        textView.visible(!text.isBlank())
        textView.text = text
    }

    /**
     * A missing end renders as empty text, e.g. a start of 9:00 with no end gives "9:00 - ".
     */
    private fun rangeText(todo: Todo) =
            "${todo.timeOfDayFrom?.let { it.format() } ?: ""} - ${todo.timeOfDayTo?.let { it.format() } ?: ""}"

    /**
     * Plain string with no spans or tinting: each title gets a bullet prefix and a trailing space,
     * so the result ends in a space, and an empty list gives "".
     */
    fun textOnly(detailItems: List<Entity>): String {
        var text = SpannableStringBuilder("")
        for (detailItem in detailItems) {
            text.append("\u2022 ${detailItem.title} ")
        }
        return text.toString()
    }

    private fun tintDrawable(
            drawable: Drawable,
            view: TextView,
            iconSize: Int
    ) {
        // ImageSpan draws the drawable at its bounds, so they must be set. SRC_IN keeps the icon's
        // shape but fills it with the text color.
        drawable.setBounds(0, 0, iconSize, iconSize)
        drawable.setColorFilter(view.currentTextColor, PorterDuff.Mode.SRC_IN)
    }
}

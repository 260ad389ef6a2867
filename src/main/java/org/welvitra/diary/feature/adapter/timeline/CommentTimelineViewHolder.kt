/*
 * Shows a timeline row for a comment together with the entity it is attached to. Binding stores
 * the Timeline.Comment and loads its container synchronously from repositories. It then builds a
 * caption from the comment hour, the container type and the container date, with a mood span, and
 * renders the container's title and detail items. Clicks on either block open the commentable, and
 * a long press on the comment offers edit, mood and delete. Each action goes through fireAction
 * with the adapterPosition read at click time, so the listener finds the row by position rather
 * than holding the item.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.ui.component.DetailItemsRenderer
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.getHabit
import org.welvitra.diary.utils.extensionFunction.getTodo
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.visible

class CommentTimelineViewHolder(itemView: View): ViewHolder.Normal<Timeline.Comment>(itemView) {
    /**
     * Kept so the mood dialog, set up once in init, can read the currently bound comment's mood;
     * it is null until the first bind.
     */
    private var itemData: Timeline.Comment? = null
    val caption: TextView by bindView(R.id.caption)
    val commentableTitle: TextView by bindView(R.id.commentableTitle)
    val commentableDetailItems: TextView by bindView(R.id.commentableDetailItems)
    val commentText: TextView by bindView(R.id.comment)
    val commentableParent: View by bindView(R.id.commentableParent)
    val commentParent: View by bindView(R.id.commentParent)

    /**
     * Listeners are registered once per holder, and adapterPosition is read only when a click
     * fires, so a recycled holder reports the row it currently shows.
     */
    init {
        commentableParent.onClick {
            fireAction(ItemAction.OpenCommentable(adapterPosition))
        }
        commentParent.onClick {
            fireAction(ItemAction.OpenCommentable(adapterPosition))
        }
        commentParent.onLongClick {
            Dialog.actionOnItemDialog(context, null, listOf(
                    DialogAction.edit {
                        fireAction(ItemAction.Edit(adapterPosition))
                    },
                    DialogAction(R.string.mood) {
                        // Requires the context to be a FragmentActivity; the callback sends the
                        // chosen mood together with the row index.
                        Dialog.setMood((context as FragmentActivity), itemData?.comment?.moodAndFeels, {
                            fireAction(ItemAction.SetMood(moodAndFeels = it, itemIndex = adapterPosition))
                        })
                    },
                    DialogAction.delete {
                        fireAction(ItemAction.Delete(adapterPosition))
                    }
            ))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<Timeline.Comment>) {
        itemData = item.itemData
        val comment = item.itemData.comment
        //thuan loi nhat la lay ra commentable luon roi truy nguoc ra date, date nay co the khac voi date cua comment
        val container = repositories.getItemBlocking(item.itemData.comment.container)
        // A container of any other type, or a null container from the lookup, falls back to the
        // literal "Error".
        val commentableType: String = when (container) {
            is Entry -> Android.getString(R.string.entry_non_cap)
            is Note -> Android.getString(R.string.note_no_cap)
            is TodoSection -> Android.getString(R.string.todo_no_cap)
            is HabitRecord -> Android.getString(R.string.habit_no_cap)
            else -> "Error"
        }
        //date la commentable date, khong phai comment date, de khong bi gay
        val date = container?.dateCreated?.let { it.formatSimpleDateWithYear(false) } ?: ""
        // The caption ends with "  -" so that a dash is there for the mood span below; a null
        // container leaves the date part empty.
        val textString = comment.dateCreated.formatHourOnly() + " " + Android.getString(R.string.comment_caption, commentableType, date) + "  -"
        // The mood span range runs from the first '-' in the text to one past it; for example, if
        // indexOf finds it at 20, the range passed is 20 to 21.
        comment.moodAndFeels.toUI().addAsSpannableToCaption(caption, textString, textString.indexOf('-'), textString.indexOf('-') + 1)
        commentText.text = comment.text
        commentableTitle.text = container.resolveTitle()
        // Each detail item id is fetched with a blocking lookup, and ids that resolve to null are
        // dropped by mapNotNull. A null container gives an empty list.
        val detailItems = (container?.detailItems ?: emptyList()).mapNotNull { repositories.getItemBlocking(it) as DetailItem? }
        // The view is hidden when no detail items remain, but render is still called with the
        // empty list.
        commentableDetailItems.visible(detailItems.isNotEmpty())
        DetailItemsRenderer.render(detailItems, commentableDetailItems)
    }

    private fun Entity?.resolveTitle(): String {
        return  when (this) {
               is TodoSection -> {
                    this.todo.getTodo()?.title ?: ""
                }
               is HabitRecord -> {
                    this.habit.getHabit()?.title ?: ""
                }
            else -> this?.title ?: ""
        }
    }
}

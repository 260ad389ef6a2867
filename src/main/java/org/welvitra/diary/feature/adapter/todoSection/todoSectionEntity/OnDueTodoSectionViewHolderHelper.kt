package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.business.operation.GetUIPhotosForContainerOperation
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.animateAlphaToTransparent
import org.welvitra.diary.utils.extensionFunction.displayDueTime
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getNote
import org.welvitra.diary.utils.extensionFunction.getNoteItem
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.visible

class OnDueTodoSectionViewHolderHelper<T : Any>(
        val itemView: View,
        val viewHolder: ViewHolder.Normal<T>
) {

    val context: Context = itemView.context

    val title: TextView = itemView.find(R.id.title)

    val time: TextView = itemView.find(R.id.time)
    val containers: TextView = itemView.find(R.id.containers)

    val radioButton: RadioButton = itemView.find(R.id.checkbox)

    /**
     * Property initializers and init blocks run in declaration order, so this block can use
     * radioButton but not photo, which is declared further down.
     */
    init {
        radioButton.onClick {
            radioButton.isChecked = true
            strikeOut()
            // The adapter position is read when the delay ends, not at click time.
            runDelay(400) {
                viewHolder.fireAction(ItemAction.TodoSectionDone(viewHolder.adapterPosition))
            }
            animateOut {
                clearStrikeOut()
            }

        }
    }

    val photo: ImageView = itemView.find(R.id.photo)

    /**
     * Placed after photo's declaration so the view is already found when the listener is attached.
     */
    init {
        photo.onClick {
            viewHolder.fireAction(ItemAction.ViewPhotos(0, viewHolder.adapterPosition))
        }
    }

    fun bindData(uiTodoSection: UITodoSection) {
        // A reused row may still be transparent, gone, struck through or checked from an earlier
        // completion, so each of these is reset before new data goes in.
        itemView.alpha = 1f
        itemView.visible()
        clearStrikeOut()
        radioButton.isChecked = false
        title.text = uiTodoSection.todo.title
        bindDetails(uiTodoSection.todoSection, uiTodoSection.todo, uiTodoSection.photosCount)
        val todo = uiTodoSection.todo as HasPhoto
        // The photo query runs to completion on the calling thread via blockingGet, and only the
        // first result is used.
        val run: List<UIPhoto> = GetUIPhotosForContainerOperation(todo, null, getRepositories()).run().blockingGet()
        val uiPhoto = run.firstOrNull()
        if (uiPhoto != null) {
            photo.visible()
            ImageLoader.loadCircle(uiPhoto.file, photo)
        } else {
            photo.gone()
        }
    }

    private fun bindDetails(section: TodoSection, todo: Todo, photosCount: Int) {
        if (!section.isIntervalNoSpecify()) {
            displayDueTime(section)
        }

        val noteItem = todo.noteItem?.getNoteItem()
        val note = noteItem?.note?.getNote()
        // Attached items that cannot be loaded are skipped. The note, when present, is inserted at
        // index 0 so it is listed before them.
        val detailsList = todo.detailItems.mapNotNull { getRepositories().getItemBlocking(it) }.toMutableList()
        if (note != null) detailsList.add(0, note)
        // No time is passed here because the clock text and reminders go to the separate time
        // view.
        DetailItemsViewHolderHelper.render(containers, detailsList, null, photosCount)
        DetailItemsViewHolderHelper.renderTime(time, todo, section)
    }

    private fun animateOut(action: () -> Unit) {
        itemView.animateAlphaToTransparent(400, 400) {
            action()
            itemView.gone()
        }
    }

    private fun strikeOut() {
        setPaintFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    private fun clearStrikeOut() {
        setPaintFlags(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Assigns the whole flag set, so clearing leaves only anti-aliasing and drops any other paint
     * flags.
     */
    private fun setPaintFlags(paintFlags: Int) {
        title.paintFlags = paintFlags
        containers.paintFlags = paintFlags
    }
}

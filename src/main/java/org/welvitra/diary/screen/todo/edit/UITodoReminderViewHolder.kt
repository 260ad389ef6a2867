/*
 * Binds one UITodoReminder row in a list adapter. The reminder is shown as formatted text, and the
 * row's activated state follows the item's selection.
 */
package org.welvitra.diary.screen.todo.edit

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UITodoReminder
import org.welvitra.diary.utils.extensionFunction.format

class UITodoReminderViewHolder(itemView: View): ViewHolder.Normal<UITodoReminder>(itemView) {

	/**
	 * Bound lazily by kotterknife to R.id.title inside itemView on first access.
	 */
	private val titleBinding by bindView<TextView>(R.id.title)
	val title
		get() = titleBinding

	override fun bindItemData(item: AdapterItem.Item<UITodoReminder>) {
		title.text = item.itemData.todoReminder.format()
		itemView.isActivated = item.itemData.selected
	}
}

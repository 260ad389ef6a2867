package org.welvitra.diary.feature.adapter.todoSection

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.models.TodoSection

import timber.log.Timber

class SimpleTodoSectionViewHolder(itemView: View) : BaseViewHolder<TodoSection>(itemView, true, true) {
    val title: TextView by bindView(R.id.title)
    val checkBox: CheckBox by bindView(R.id.checkbox)

    override fun bindItemData(item: AdapterItem<TodoSection>) {
        Timber.e("bindItemData occurrence: ${item.itemData?.id}")
        item.itemData?.run {
            val todo = todosLocal.firstOrNull()
            this@SimpleTodoSectionViewHolder.title.text = todo?.title ?: "No todo"
            // Only state 2 checks the box. Every other value unchecks it, so a recycled view is
            // reset.
            checkBox.isChecked = state == 2
        }
    }

}

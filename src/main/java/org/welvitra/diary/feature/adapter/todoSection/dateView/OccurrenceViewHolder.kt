package org.welvitra.diary.feature.adapter.todoSection.dateView

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import kotterknife.R
import kotterknife.bindView
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder

class OccurrenceViewHolder(view: View): BaseViewHolder<DateViewItem>(view, true, true) {
    private val title: TextView by bindView(R.id.title)

    private val checkBox: CheckBox by bindView(org.welvitra.diary.R.id.checkbox)

    override fun bindItemData(item: AdapterItem<out DateViewItem>) {
        // This holder is created only for the Occurrence type, so the cast holds as long as the
        // type mapping is correct.
        val occurrence = (item.itemData as DateViewItem.Occurrence).occurrence
        title.text = (occurrence.todo.title ?: "No todo") + if (occurrence.isDone) "(done)" else ""
        // The checkbox shows the stored done state every time the holder binds, so recycled views
        // do not keep an old check.
        checkBox.isChecked = occurrence.isDone
    }
}

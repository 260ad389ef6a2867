package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.extensionFunction.formatHourOnly
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.toUI

class TodoSectionTimelineViewHolder(itemView: View, swatchUpdated: Observable<Optional<Swatch>>? = null):
        ViewHolder.Normal<Timeline.TodoSection>(itemView) {
    val icon: ImageView by bindView(R.id.icon)
    val caption:TextView by bindView(R.id.caption)
    val containers: TextView by bindView(R.id.containers)
    val text: TextView by bindView(org.welvitra.diary.R.id.title)

    init {
        // Subscribed once in init, not on each bind; an empty Optional reaches the helper as null.
        swatchUpdated?.subscribe {
            SwatchUIHelper.setTextColorOnBackground(it.toNullable(), caption)
        }
    }

    override fun bindItemData(item: AdapterItem.Item<Timeline.TodoSection>) {
        val todoSection = item.itemData.todoSection.entity
        val todo = todoSection.todo?.let { repositories.getTodo(it) }
        text.text = todo?.title ?: ""
        icon.setImageResource(
                if (todoSection.isDone()) org.welvitra.diary.R.drawable.ic_done
                else org.welvitra.diary.R.drawable.ic_close
        )

        caption.apply {
            // A missing dateConsumed shows "???"; the range covers only the last trailing space,
            // so a 5-character str gives 4 to 5.
            var str = (todoSection.dateConsumed?.formatHourOnly() ?: "???") + "   "
            todoSection.moodAndFeels.toUI().addAsSpannableToCaption(this, str, str.length - 1, str.length)
        }

        if (todo != null) {
            DetailItemsViewHolderHelper.render(todo.detailItems, containers)
        }
        else {
            containers.gone()
        }
    }

}

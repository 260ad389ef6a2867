package org.welvitra.diary.feature.adapter.entries

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.formatTimeStamp
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.visible

class EntryTodoSectionViewHolder(view: View, swatchUpdated: Observable<Optional<Swatch>>? = null) : BaseViewHolder<Entry>(view, true, true) {
    val title:TextView by bindView(R.id.title)
    val icon: ImageView by bindView(R.id.icon)
    val date: TextView by bindView(R.id.date)
    val containerParent: View by bindView(R.id.containerParent)
    val container: TextView by bindView(R.id.container)
    val containerIcon: ImageView by bindView(R.id.containerIcon)

    /**
     * Default colors: background, primary text and secondary text.
     */
    var swatch = Swatch(Environment.getColor(R.color.background_light_medium), Environment.getColor(R.color.text_primary_dark), Environment.getColor(R.color.text_primary_not_very_dark))

    init {
        // Each emission replaces the swatch, and an empty Optional keeps the current one; the
        // colors are applied at once so an already bound row recolors.
        swatchUpdated?.subscribe { swatchOptional ->
            MyLogger.e { "EntryTodoSectionViewHolder apply swatch: "  }
            this.swatch = swatchOptional.toNullable() ?: swatch
            applySwatch(swatch)
        }
    }

    override fun bindItemData(item: AdapterItem<out Entry>) {
        item.itemData?.takeIf { it.todoSectionsLocal.isNotEmpty() }?.let {
            val entity = try {
                TodoSectionEntity(it)
            } catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }
            entity?.let { entity ->
                title.text = entity.todoTitle
                // Both states show the same consume timestamp, and only the icon depends on the
                // state.
                if (entity.state == SectionState.Done) {
                    date.text = entity.section.dateConsume.formatTimeStamp()
                    icon.setImageResource(R.drawable.ic_check_less_blue)
                } else {
                    date.text = entity.section.dateConsume.formatTimeStamp()
                    icon.setImageResource(R.drawable.ic_dismiss)
                }
                // When there is no container, the whole container group is hidden so a recycled
                // row does not show the previous container.
                if (entity.container != null) {
                    containerParent.visible()
                    container.text = entity.container!!.title
                    containerIcon.setImageResource(DataModel.fromItem(entity.container!! as BaseModel).iconRes)
                } else
                    containerParent.gone()
            }
        }
        applySwatch(swatch)
    }

    private fun applySwatch(swatch: Swatch) {
        val parentTextColor = swatch.primaryTextColor
        // Keeps the RGB of the primary text color at alpha 200 of 255, about 78% opacity; for
        // example 0xFF336699 becomes 0xC8336699.
        val color = Color.argb(200, Color.red(parentTextColor), Color.green(parentTextColor), Color.blue(parentTextColor))
        title.setTextColor(color)
        date.setTextColor(swatch.secondaryTextColor)
        container.setTextColor(swatch.secondaryTextColor)
        containerIcon.setColorFilter(swatch.secondaryTextColor)
    }
}

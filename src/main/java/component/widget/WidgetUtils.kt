package component.widget

import entity.DayThemeInfo
import entity.entityData.DayThemeInfoData
import entity.support.DayThemePriority

import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory

object WidgetUtils {

    /**
     * Builds a new fixed fallback theme on each call. It is not read from stored data.
     */
    fun getDefaultTheme(): DayThemeInfo = DayThemeInfoFactory.fromData(DayThemeInfoData(
            dateLastChanged = 0.0,
            title = "Work",
            labels = emptyList(),
            priority = DayThemePriority.LOW,
            icon = "👨🏻‍💻",
            isPinned = false), null, false)

}

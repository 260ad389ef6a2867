/*
 * Gives widgets a fallback day theme: a low-priority, unarchived "Work" theme with no blocks. The
 * getter builds it anew through DayThemeInfoFactory on each access.
 */
package component.widget

import entity.DayThemeInfo
import entity.entityData.DayThemeInfoData
import entity.support.DayThemePriority

import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory

object WidgetUtils {

    val defaultTheme: DayThemeInfo get() = DayThemeInfoFactory.fromData(DayThemeInfoData(
            order = 0.0,
            title = "Work",
            blocks = emptyList(),
            priority = DayThemePriority.LOW,
            emoji = "👨🏻‍💻",
            archived = false), null, false)

}

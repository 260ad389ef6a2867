/*
 * Converts UI calendar sessions into iOS task widget items. The JvmName annotation fixes the
 * generated JVM class name to GetIOSTasksWidgetKt.
 */
@file:JvmName("GetIOSTasksWidgetKt")

package operation.widget

import component.widget.IOSTaskWidgetItem
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.platform.Formatter

/**
 * A session without a swatch gets Swatch.defaultValue(). Its time of day is formatted by
 * Formatter.timeOfDay.
 */
fun UIScheduledDateItem.CalendarSession.toIOSTaskWidgetItem(): IOSTaskWidgetItem = IOSTaskWidgetItem(
        title = displayingTitle,
        swatch = swatch ?: Swatch.defaultValue(),
        time = Formatter.timeOfDay(timeOfDay),
        identifier = identifier
)

/**
 * The items come out in the same order as the sessions.
 */
fun List<UIScheduledDateItem.CalendarSession>.toIOSWidgetItems(): List<IOSTaskWidgetItem> = map { it.toIOSTaskWidgetItem() }

/*
 * Converts a calendar sessions widget to and from a serializable mirror, passing the date,
 * optional container, themes and sessions field by field through their own converters, and renders
 * the mirror as JSON.
 */
package serializable

import component.widget.IOSCalendarSessionsWidget
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * container defaults to null, so input that omits it still decodes; date, themes and sessions have
 * no default and must be present.
 */
@Serializable
data class IOSCalendarSessionsWidgetSerializable(
	val date: DateTimeDateSerializable,
	val container: IOSWidgetEntitySerializable? = null,
	val themes: List<IOSWidgetEntitySerializable>,
	val sessions: List<IOSWidgetCalendarSessionSerializable>
) {
	/**
	 * A null container stays null, and map keeps theme and session order.
	 */
	fun toIOSCalendarSessionsWidget(): IOSCalendarSessionsWidget {
		return IOSCalendarSessionsWidget(
			date = date.toDateTimeDate(),
			container = container?.toIOSWidgetEntity(),
			themes = themes.map { it.toIOSWidgetEntity() },
			sessions = sessions.map { it.toIOSWidgetCalendarSession() }
		)
	}
	fun stringify(): String {
		// Encodes with the generated serializer through the shared JSON component.
		return JSON.stringify(IOSCalendarSessionsWidgetSerializable.serializer(), this)
	}
}

fun IOSCalendarSessionsWidget.toSerializable(): IOSCalendarSessionsWidgetSerializable {
	return IOSCalendarSessionsWidgetSerializable(
		date = date.toSerializable(),
		container = container?.toSerializable(),
		themes = themes.map { it.toSerializable() },
		sessions = sessions.map { it.toSerializable() }
	)
}

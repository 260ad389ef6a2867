package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.configAppWidget.AddMyDayDashboardTabEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.LoadEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.LoadParamsEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.RefreshUIEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.SaveAndFinishEvent

/**
 * Serializes with the matched subtype's own serializer so the JSON holds that event's fields. Any
 * subtype not listed here throws IllegalArgumentException.
 */
fun ConfigAppWidgetEvent.stringify(): String {
	return when(this) {
		is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
		is RefreshUIEvent -> JSON.stringify(RefreshUIEvent.serializer(), this)
		is SaveAndFinishEvent -> JSON.stringify(SaveAndFinishEvent.serializer(), this)
		is AddMyDayDashboardTabEvent -> JSON.stringify(AddMyDayDashboardTabEvent.serializer(), this)
		is LoadParamsEvent -> JSON.stringify(LoadParamsEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * Returns a fixed string literal per subtype, so renaming an event class leaves this value
 * unchanged. Unlisted subtypes throw.
 */
fun ConfigAppWidgetEvent.getName(): String {
	return when(this) {
		is LoadEvent -> "LoadEvent"
		is RefreshUIEvent -> "RefreshUIEvent"
		is SaveAndFinishEvent -> "SaveAndFinishEvent"
		is AddMyDayDashboardTabEvent -> "AddMyDayDashboardTabEvent"
		is LoadParamsEvent -> "LoadParamsEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

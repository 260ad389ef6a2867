/*
 * Translates tracker-screen events between UIEvent and JSON for seven subtypes: loading the
 * tracker, loading statistics, loading the next or previous range, deleting, editing labels and
 * updating the timeline scope. toEvent chooses a serializer from the event's name and decodes the
 * "jsonString" parameter. stringify and name go the other way for the same subtypes, and each name
 * string equals its toEvent key. A new subtype needs a branch in all three, or it fails with
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.tracker.DeleteEvent
import org.welvitra.diary.core.presentation.screen.tracker.EditLabelsEvent
import org.welvitra.diary.core.presentation.screen.tracker.LoadNextRangeEvent
import org.welvitra.diary.core.presentation.screen.tracker.LoadPreviousRangeEvent
import org.welvitra.diary.core.presentation.screen.tracker.LoadStatisticsEvent
import org.welvitra.diary.core.presentation.screen.tracker.LoadTrackerEvent
import org.welvitra.diary.core.presentation.screen.tracker.TrackerEvent
import org.welvitra.diary.core.presentation.screen.tracker.UpdateTimelineScopeEvent

public object TrackerEventParser {
    /**
     * Branch order here differs from stringify and name but has no effect, since each key is an
     * exact string that matches one branch at most; for example "DeleteEvent" always decodes with
     * the serializer of the DeleteEvent imported from the tracker package.
     */
    public fun toEvent(uiEvent: UIEvent): TrackerEvent = when (uiEvent.name) {
        "LoadPreviousRangeEvent" -> parse(JSON, LoadPreviousRangeEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "LoadNextRangeEvent" -> parse(JSON, LoadNextRangeEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "DeleteEvent" -> parse(JSON, DeleteEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "LoadStatisticsEvent" -> parse(JSON, LoadStatisticsEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "UpdateTimelineScopeEvent" -> parse(JSON, UpdateTimelineScopeEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "EditLabelsEvent" -> parse(JSON, EditLabelsEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "LoadTrackerEvent" -> parse(JSON, LoadTrackerEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

/**
 * Chooses the serializer by runtime type and encodes with the shared JSON instance. The event name
 * is supplied separately by the name property, and toEvent needs that name to pick the serializer
 * when decoding.
 */
public fun TrackerEvent.stringify(): String = when (this) {
    is LoadTrackerEvent -> stringify(JSON, LoadTrackerEvent.serializer(), this)
    is LoadStatisticsEvent -> stringify(JSON, LoadStatisticsEvent.serializer(), this)
    is LoadNextRangeEvent -> stringify(JSON, LoadNextRangeEvent.serializer(), this)
    is LoadPreviousRangeEvent -> stringify(JSON, LoadPreviousRangeEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    is EditLabelsEvent -> stringify(JSON, EditLabelsEvent.serializer(), this)
    is UpdateTimelineScopeEvent -> stringify(JSON, UpdateTimelineScopeEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * DeleteEvent here is the tracker type. The trackingRecord file has its own DeleteEvent and its
 * own name extension in the same package, and the receiver's static type decides which one runs.
 */
public val TrackerEvent.name: String
    get() = when (this) {
        is LoadTrackerEvent -> "LoadTrackerEvent"
        is LoadStatisticsEvent -> "LoadStatisticsEvent"
        is LoadNextRangeEvent -> "LoadNextRangeEvent"
        is LoadPreviousRangeEvent -> "LoadPreviousRangeEvent"
        is DeleteEvent -> "DeleteEvent"
        is EditLabelsEvent -> "EditLabelsEvent"
        is UpdateTimelineScopeEvent -> "UpdateTimelineScopeEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }

/*
 * Rebuilds a new-timeline event from a UIEvent. The event's name picks which subtype serializer to
 * use, and the payload is the JSON string stored in its params under "jsonString". Decoding that
 * string yields the subtype, which is returned as a NewTimelineEvent. The eleven names accepted
 * here are the same eleven that NewTimelineEvent.getName returns, so a name and JSON pair made by
 * getName and stringify comes back as an event of the same type.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.newTimeline.EditSelectedItemsColorEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.EditSelectedItemsOrganizersEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.MoveSelectedItemsEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.SearchEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.SelectAllEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.SelectTimelineRangeToEntry
import org.welvitra.diary.core.presentation.screen.newTimeline.SetScopeEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.SetSortEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.StopSelectionEvent
import org.welvitra.diary.core.presentation.screen.newTimeline.ToggleSelectionForTimelineEntry

/**
 * Holds no state, so each toEvent call depends only on its argument.
 */
object NewTimelineEventParser {
    /**
     * The match is on the exact, case-sensitive name string. For example, a UIEvent named
     * "SetSortEvent" is decoded with SetSortEvent.serializer(). The name does not carry the
     * screen: "LoadMoreEvent" is also what NoteManagerEvent.getName returns, so callers must route
     * each UIEvent to this screen's parser. An unknown name reaches else and throws
     * IllegalArgumentException with the whole UIEvent in its message.
     */
    fun toEvent(uiEvent: UIEvent): NewTimelineEvent = when(uiEvent.name) {
        "StopSelectionEvent" -> JSON.parse(StopSelectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "SelectTimelineRangeToEntry" -> JSON.parse(SelectTimelineRangeToEntry.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "MoveSelectedItemsEvent" -> JSON.parse(MoveSelectedItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "LoadMoreEvent" -> JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "EditSelectedItemsColorEvent" -> JSON.parse(EditSelectedItemsColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "SetScopeEvent" -> JSON.parse(SetScopeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "SearchEvent" -> JSON.parse(SearchEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "ToggleSelectionForTimelineEntry" -> JSON.parse(ToggleSelectionForTimelineEntry.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "EditSelectedItemsOrganizersEvent" -> JSON.parse(EditSelectedItemsOrganizersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "SetSortEvent" -> JSON.parse(SetSortEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        "SelectAllEvent" -> JSON.parse(SelectAllEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NewTimelineEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

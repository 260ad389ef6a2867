/*
 * Encodes a new-timeline event for sending in two parts. stringify writes its fields as JSON with
 * the serializer of its concrete subtype, and getName gives the type name that
 * NewTimelineEventParser.toEvent matches to pick the same serializer on the way back. Both
 * functions cover the same eleven subtypes and throw IllegalArgumentException for any other. The
 * file-level JvmName gives Java callers the class name NewTimelineEventParserKt for these
 * top-level functions.
 */
@file:JvmName("NewTimelineEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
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
 * Dispatch is by runtime type through is checks, and only the first matching branch runs. Each
 * branch is smart-cast, so the subtype's own serializer accepts this. A new subtype needs a branch
 * here, in getName and in the parser, or it falls to else and throws.
 */
fun NewTimelineEvent.stringify(): String = when(this) {
    is SearchEvent -> JSON.stringify(SearchEvent.serializer(), this)
    is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
    is ToggleSelectionForTimelineEntry -> JSON.stringify(ToggleSelectionForTimelineEntry.serializer(), this)
    is SelectTimelineRangeToEntry -> JSON.stringify(SelectTimelineRangeToEntry.serializer(), this)
    is StopSelectionEvent -> JSON.stringify(StopSelectionEvent.serializer(), this)
    is EditSelectedItemsOrganizersEvent -> JSON.stringify(EditSelectedItemsOrganizersEvent.serializer(), this)
    is EditSelectedItemsColorEvent -> JSON.stringify(EditSelectedItemsColorEvent.serializer(), this)
    is MoveSelectedItemsEvent -> JSON.stringify(MoveSelectedItemsEvent.serializer(), this)
    is SetSortEvent -> JSON.stringify(SetSortEvent.serializer(), this)
    is SetScopeEvent -> JSON.stringify(SetScopeEvent.serializer(), this)
    is SelectAllEvent -> JSON.stringify(SelectAllEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

/**
 * The names are literal strings rather than taken from the class, so renaming a class leaves them
 * unchanged, and they must be edited by hand to keep matching the parser. For example, a
 * SetScopeEvent yields "SetScopeEvent".
 */
fun NewTimelineEvent.getName(): String = when(this) {
    is SearchEvent -> "SearchEvent"
    is LoadMoreEvent -> "LoadMoreEvent"
    is ToggleSelectionForTimelineEntry -> "ToggleSelectionForTimelineEntry"
    is SelectTimelineRangeToEntry -> "SelectTimelineRangeToEntry"
    is StopSelectionEvent -> "StopSelectionEvent"
    is EditSelectedItemsOrganizersEvent -> "EditSelectedItemsOrganizersEvent"
    is EditSelectedItemsColorEvent -> "EditSelectedItemsColorEvent"
    is MoveSelectedItemsEvent -> "MoveSelectedItemsEvent"
    is SetSortEvent -> "SetSortEvent"
    is SetScopeEvent -> "SetScopeEvent"
    is SelectAllEvent -> "SelectAllEvent"
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

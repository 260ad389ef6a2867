/*
 * Internal inverse of ObjectivePlannerInfoEventParser for LoadEvent and LoadDateSchedulersEvent:
 * stringify encodes an event with its matching serializer, and name gives the key that toEvent
 * expects.
 */
@file:JvmName("ObjectivePlannerInfoEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.LoadDateSchedulersEvent
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.LoadEvent
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.ObjectivePlannerInfoEvent

/**
 * Any other ObjectivePlannerInfoEvent subtype falls to else and throws, and the name getter below
 * does the same.
 */
internal fun ObjectivePlannerInfoEvent.stringify(): String {
    return when (this) {
		is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
		is LoadDateSchedulersEvent -> stringify(JSON, LoadDateSchedulersEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

internal val ObjectivePlannerInfoEvent.name: String get() {
  return when (this) {
	  is LoadEvent -> "LoadEvent"
	  is LoadDateSchedulersEvent -> "LoadDateSchedulersEvent"
	  else -> throw IllegalArgumentException("event is not serializable: $this")
  }
}

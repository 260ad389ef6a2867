/*
 * Activity-list event type that adds nothing to the shared base event.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent

/**
 * Declared open so that more specific activity events can extend it.
 */
open class ActivitiesListEvent : BaseEntriesContainersListEvent()

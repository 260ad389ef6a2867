/*
 * Open root for progress-list events within the shared list event hierarchy.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent

open class ProgressesListEvent: BaseEntriesContainersListEvent()

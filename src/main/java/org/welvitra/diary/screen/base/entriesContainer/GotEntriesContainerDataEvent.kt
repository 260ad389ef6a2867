/*
 * Entries container event whose only field is the container's data.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.screen.base.EntriesContainer

class GotEntriesContainerDataEvent(val entriesContainer: EntriesContainer) : BaseEntriesContainerEvent()

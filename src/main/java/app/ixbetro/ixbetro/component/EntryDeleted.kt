/*
 * An app event that carries the id of a deleted entry.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

class EntryDeleted(val entryId: String): AppEvent()

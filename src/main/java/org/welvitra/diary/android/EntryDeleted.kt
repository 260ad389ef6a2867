package org.welvitra.diary.android

/**
 * Event carrying the id of an entry that was deleted.
 */
class EntryDeleted(val entryId: String) : AppEvent()

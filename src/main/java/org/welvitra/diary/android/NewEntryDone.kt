package org.welvitra.diary.android

/**
 * Event with no data; one shared instance serves every post.
 */
object NewEntryDone : AppEvent()

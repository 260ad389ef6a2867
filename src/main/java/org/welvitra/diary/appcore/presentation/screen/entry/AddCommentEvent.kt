/*
 * Entry screen event holding comment text; as a data class, events with equal text compare equal.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

data class AddCommentEvent (val text:String): EntryEvent()

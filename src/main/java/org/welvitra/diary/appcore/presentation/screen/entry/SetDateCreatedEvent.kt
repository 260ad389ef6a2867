/*
 * Entry screen event holding a new creation date as a Long value.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class SetDateCreatedEvent(val date: Long): EntryEvent()

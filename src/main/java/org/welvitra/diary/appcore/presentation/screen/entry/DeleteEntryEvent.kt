/*
 * Entry event with no fields; a plain class, so each created instance is distinct.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class DeleteEntryEvent : EntryEvent()

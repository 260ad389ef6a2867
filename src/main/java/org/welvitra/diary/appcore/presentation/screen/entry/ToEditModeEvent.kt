/*
 * Event with no payload that asks for edit mode, as an EntryEvent subtype.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class ToEditModeEvent : EntryEvent()

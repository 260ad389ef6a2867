/*
 * A payload-free EntryEvent; as an object, every dispatch is one equal instance.
 */
package org.welvitra.diary.core.presentation.screen.entry

object GuideOrganizingDoneEvent : EntryEvent()

package org.welvitra.diary.appcore.presentation.screen.entry

/**
 * Parameterless entry-screen event that uses one shared instance.
 */
object GuideOrganizingDoneEvent : EntryEvent()

/*
 * AppEvent singleton with no data, so every occurrence is the same object.
 */
package org.welvitra.diary.core.presentation.screen.app

object PreferencesChangedEvent : AppEvent()

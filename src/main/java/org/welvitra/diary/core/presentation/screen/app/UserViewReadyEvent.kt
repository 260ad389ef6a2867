/*
 * Singleton AppEvent subclass with no payload, and unlike SwitchThemeEvent it is not marked
 * Serializable.
 */
package org.welvitra.diary.core.presentation.screen.app

object UserViewReadyEvent : AppEvent()

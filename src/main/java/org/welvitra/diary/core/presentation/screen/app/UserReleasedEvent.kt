/*
 * A singleton app event with no payload, so every firing shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.app

object UserReleasedEvent : AppEvent()

/*
 * A field-free singleton user event whose equality is by identity because it is a plain object.
 */
package org.welvitra.diary.core.presentation.screen.user

object AppResumedToForegroundEvent : UserEvent()

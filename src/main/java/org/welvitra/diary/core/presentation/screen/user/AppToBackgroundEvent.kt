/*
 * A field-free singleton user event, so a when branch can match it directly without an is check.
 */
package org.welvitra.diary.core.presentation.screen.user

object AppToBackgroundEvent : UserEvent()

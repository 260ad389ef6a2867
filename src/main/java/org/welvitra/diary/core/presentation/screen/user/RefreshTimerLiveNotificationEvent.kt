/*
 * Declares a payload-free user event as a single object, annotated Excluded.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object RefreshTimerLiveNotificationEvent : UserEvent()

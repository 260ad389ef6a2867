/*
 * A field-free singleton UserEvent that, unlike the other events here, lacks @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

object DisconnectLegacyGoogleCalendarEvent : UserEvent()

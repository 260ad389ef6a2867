/*
 * Singleton user event signalling that a new diary entry was completed.
 */
package org.welvitra.diary.appcore.business.user

object NewEntryDoneEvent : UserEvent()

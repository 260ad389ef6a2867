/*
 * Stateless singleton event signalling that entering a new entry is finished.
 */
package org.welvitra.diary.core.presentation.screen.user

object NewEntryDoneEvent : UserEvent()

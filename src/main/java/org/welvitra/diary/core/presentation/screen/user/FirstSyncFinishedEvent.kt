/*
 * Singleton user event with no fields, which, unlike its neighbours, is not marked serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

object FirstSyncFinishedEvent : UserEvent()

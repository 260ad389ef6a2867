/*
 * Singleton app event signalling that the user-scoped container was released.
 */
package org.welvitra.diary.core.component.app

object UserScopeReleasedEvent : AppEvent()

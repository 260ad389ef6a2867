/*
 * Singleton user event that carries no data, so every reference is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.user

object CheckAndUpdatePremiumStatusEvent: UserEvent()

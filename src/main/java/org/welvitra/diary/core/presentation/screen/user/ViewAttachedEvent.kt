/*
 * Defines one shared UserEvent object with no fields, so every use refers to the same instance.
 */
package org.welvitra.diary.core.presentation.screen.user

object ViewAttachedEvent: UserEvent()

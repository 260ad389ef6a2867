/*
 * Payload-free, serializable event for deleting the edited scheduled date item.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : EditScheduledDateItemEvent()

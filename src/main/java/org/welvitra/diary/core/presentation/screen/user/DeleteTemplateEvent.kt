/*
 * Serializable UserEvent subclass holding one template string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTemplateEvent(val template: String): UserEvent()

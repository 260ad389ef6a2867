/*
 * Serializable user event whose only data is one item string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateCollectionItemEvent(val item: String) : UserEvent()

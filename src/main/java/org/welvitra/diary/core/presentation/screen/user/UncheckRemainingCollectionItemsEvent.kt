/*
 * Serializable user event whose only data is a collection string.
 */
package org.welvitra.diary.core.presentation.screen.user

@kotlinx.serialization.Serializable
data class UncheckRemainingCollectionItemsEvent (val collection: String) : UserEvent()

/*
 * Serializable AddNewEntityEvent subtype whose only payload is a collection string.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import kotlinx.serialization.Serializable

@Serializable
data class FetchFirstCollectionItemEvent(val collection: String): AddNewEntityEvent()

/*
 * Serializable AddNewEntityEvent subtype wrapping a single data string as its payload.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import kotlinx.serialization.Serializable

@Serializable
data class LoadEvent(val data: String) : AddNewEntityEvent()

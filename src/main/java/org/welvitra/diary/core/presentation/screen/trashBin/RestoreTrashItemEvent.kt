/*
 * Serializable TrashBinEvent that carries the id string of a single trash item, and equality
 * compares that id.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import kotlinx.serialization.Serializable

@Serializable data class RestoreTrashItemEvent(val trashItemId: String) : TrashBinEvent()

/*
 * Serializable TrashBinEvent holding one trash item id string; two instances are equal when their
 * ids match.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import kotlinx.serialization.Serializable

@Serializable data class PermanentDeleteTrashItemEvent(val trashItemId: String) : TrashBinEvent()

/*
 * Serializable TrashBinEvent singleton with no fields, told apart from other events only by its
 * type.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import kotlinx.serialization.Serializable

@Serializable data object LoadTrashItemsEvent : TrashBinEvent()

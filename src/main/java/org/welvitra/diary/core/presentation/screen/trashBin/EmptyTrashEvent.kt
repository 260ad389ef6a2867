/*
 * Serializable TrashBinEvent with no fields; as a data object it has exactly one instance.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import kotlinx.serialization.Serializable

@Serializable data object EmptyTrashEvent : TrashBinEvent()

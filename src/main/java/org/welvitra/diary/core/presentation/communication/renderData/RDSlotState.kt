/*
 * Render-data form of a slot state: one of three singleton objects that carry no fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSlotState{
    object Nothing: RDSlotState()
    object Missed: RDSlotState()
    object Success: RDSlotState()
}

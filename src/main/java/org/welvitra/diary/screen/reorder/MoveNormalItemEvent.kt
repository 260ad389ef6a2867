/*
 * Event asking to move one normal item between list positions.
 */
package org.welvitra.diary.screen.reorder

data class MoveNormalItemEvent(val from: Int, val to: Int, val id: Int) : ReorderEvent()

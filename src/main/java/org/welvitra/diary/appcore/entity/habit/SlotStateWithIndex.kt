/*
 * Pairs a SlotState with an integer index, compared by value.
 */
package org.welvitra.diary.appcore.entity.habit

data class SlotStateWithIndex(val state: SlotState, val index: Int)

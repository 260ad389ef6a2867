/*
 * Domain event naming a habit, a scheduler, its slot ids and the current subtask id.
 */
package org.welvitra.diary.core.component

data class LinkedSubtaskRotationNeeded(val habitId: String, val schedulerId: String, val slotIds: List<String>, val currentSubtaskId: String): DomainEvent()

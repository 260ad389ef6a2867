/*
 * Serializable AllTasksEvent carrying a nullable ItemSerializable filter and a Long limit.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadFinishedEvent(val filter: ItemSerializable?, val limit: Long) : AllTasksEvent()

/*
 * Task-editor event carrying a task string and device files; marked @Excluded, not @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import org.welvitra.diary.core.component.architecture.Excluded
import serializable.DeviceFileInfoSerializable

@Excluded
data class AddMediasByFilesEvent(val task: String, val medias: List<DeviceFileInfoSerializable>) : EditTaskEvent()

/*
 * Serializable singleton task-editor event with no payload to carry.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditTaskEvent()

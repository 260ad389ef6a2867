/*
 * Serializable task metadata event that the composer turns into one metadata-loading use case.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent : TaskMetadataEvent()

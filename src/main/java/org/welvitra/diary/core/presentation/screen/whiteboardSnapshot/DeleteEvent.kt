/*
 * Event that makes the composer delete the configured snapshot item.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import kotlinx.serialization.Serializable

@Serializable
data object DeleteEvent: WhiteboardSnapshotEvent()

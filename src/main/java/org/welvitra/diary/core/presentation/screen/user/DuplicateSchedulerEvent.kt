/*
 * A kotlinx-serializable UserEvent subtype that holds one scheduler value as a plain String.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateSchedulerEvent(
    val scheduler: String
) : UserEvent()

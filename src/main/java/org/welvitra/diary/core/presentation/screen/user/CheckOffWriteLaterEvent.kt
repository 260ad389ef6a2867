package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class CheckOffWriteLaterEvent(
    val todoSection: String
): UserEvent()

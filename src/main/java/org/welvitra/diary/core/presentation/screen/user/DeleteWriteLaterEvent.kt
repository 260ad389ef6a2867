package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteWriteLaterEvent(val todo: String) : UserEvent()

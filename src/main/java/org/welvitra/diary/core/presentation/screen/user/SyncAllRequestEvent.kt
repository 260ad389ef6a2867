package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

/**
 * Asks for a full sync; UserCoordinator queues it as UserOperation.SyncAll.
 */
@Serializable
object SyncAllRequestEvent : UserEvent()

package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded

/**
 * Fired by UserCoordinator when a finished sync reports anonymous data (of that uid) left to restore.
 */
@Excluded
data class HasAnonymousDataToRestoreEvent(val anonymousUid: String) : UserEvent()

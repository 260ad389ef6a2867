/*
 * App event carrying a user's uid; as a data class, events with equal uids compare equal.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class UserLoggedInEvent(val uid: String) : AppEvent()

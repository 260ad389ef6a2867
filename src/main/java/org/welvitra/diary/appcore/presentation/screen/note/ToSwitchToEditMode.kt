/*
 * Result with no data, and as an object it is compared by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

object ToSwitchToEditMode: Result()

/*
 * Result without fields, so its equals and hashCode are identity-based.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

object ToSwitchToViewMode: Result()

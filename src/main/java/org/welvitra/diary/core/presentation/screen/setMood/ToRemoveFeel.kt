/*
 * A Result carrying one Feel entity, the counterpart of ToAddFeel.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.component.architecture.Result

data class ToRemoveFeel(val feel: Feel): Result()

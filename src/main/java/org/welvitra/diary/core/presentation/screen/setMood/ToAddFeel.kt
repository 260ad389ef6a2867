/*
 * A Result carrying a Feel entity, where AddFeelEvent carries a plain string.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.component.architecture.Result

data class ToAddFeel(val feel: Feel) : Result()

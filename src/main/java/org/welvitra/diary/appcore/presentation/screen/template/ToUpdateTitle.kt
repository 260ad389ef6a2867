/*
 * Result that carries a new title string through the architecture's result pipeline.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateTitle(val title: String): Result()

/*
 * Result carrying an activity id and the replacement title for it.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateActivityTitle(val id: String, val title: String): Result()

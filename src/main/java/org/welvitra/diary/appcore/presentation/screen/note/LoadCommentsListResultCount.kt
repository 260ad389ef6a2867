/*
 * Result carrying how many comments the comments list has loaded.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class LoadCommentsListResultCount(val count: Int): Result()

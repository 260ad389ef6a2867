/*
 * Result carrying a comment count; as a data class, results with equal counts are equal.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

data class CommentsCountUpdated(val count: Int): Result()

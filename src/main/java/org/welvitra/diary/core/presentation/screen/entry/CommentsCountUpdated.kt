/*
 * Result that carries the updated number of comments for the entry screen.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

data class CommentsCountUpdated(val count: Int): Result()

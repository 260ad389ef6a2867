/*
 * Result carrying the Commentable whose comments the list is about to show.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.Commentable

data class CommentableReady(val commentable: Commentable): Result()

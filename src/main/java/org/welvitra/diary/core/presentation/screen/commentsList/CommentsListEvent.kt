/*
 * Root of the comment-list events; being sealed, it lets composers match every case.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.core.component.architecture.Event

sealed class CommentsListEvent : Event()

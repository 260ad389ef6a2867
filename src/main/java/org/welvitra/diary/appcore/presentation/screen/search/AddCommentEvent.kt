/*
 * Search event carrying comment text and the Commentable it targets.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.Commentable

data class AddCommentEvent(val text: String, val commentable: Commentable) : SearchEvent()

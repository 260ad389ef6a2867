/*
 * Base type for every event handled by the comments list feature.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.architecture.Event

open class CommentsListEvent: Event()

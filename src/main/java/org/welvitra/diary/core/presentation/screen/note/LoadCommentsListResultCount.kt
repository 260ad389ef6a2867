/*
 * Result carrying a single integer count for the comments list.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

class LoadCommentsListResultCount(val count: Int): Result()

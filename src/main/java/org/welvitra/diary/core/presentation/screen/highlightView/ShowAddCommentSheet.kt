/*
 * Declares an empty UseCaseResult type with no data, so only its type carries meaning.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import component.architecture.UseCaseResult

class ShowAddCommentSheet: UseCaseResult

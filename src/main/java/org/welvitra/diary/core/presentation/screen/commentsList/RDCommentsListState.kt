/*
 * Comments-list render state whose only own property is one boolean.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import presentation.communication.renderData.RDState

data class RDCommentsListState(val nothing: Boolean): RDState()

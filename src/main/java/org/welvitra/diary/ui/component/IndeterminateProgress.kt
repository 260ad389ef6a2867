/*
 * Holds a progress message and whether its indeterminate task has finished.
 */
package org.welvitra.diary.ui.component

data class IndeterminateProgress(val content: String, val isDone: Boolean)

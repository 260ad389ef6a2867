/*
 * Result wrapping a Showing value; data-class equality compares that Showing.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

data class ToSetShowing(val showing: Showing) : Result()

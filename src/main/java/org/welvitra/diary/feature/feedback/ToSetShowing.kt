/*
 * Result carrying a Showing value; data-class equality compares that value.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.Result

data class ToSetShowing(val showing: Showing) : Result()

/*
 * Result for a completed purchase; the reducer then sets thanksForPurchased.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.Result

object Purchased : Result() {
}

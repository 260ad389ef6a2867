/*
 * Singleton result that makes the result composer set thanksForPurchased.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.base.architecture.Result

object Purchased: Result() {
}

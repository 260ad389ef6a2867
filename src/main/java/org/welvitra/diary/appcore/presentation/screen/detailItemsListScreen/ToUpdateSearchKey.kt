/*
 * Singleton Result with no payload, so every reference is one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.Result

object ToUpdateSearchKey : Result()

/*
 * Singleton Result with no data, so every reference is the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.Result

object ToClearItemOf: Result()

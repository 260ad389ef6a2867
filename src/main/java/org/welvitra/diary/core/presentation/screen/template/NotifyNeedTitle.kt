/*
 * Singleton Result with no fields; only its type sets it apart from other results.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result

object NotifyNeedTitle : Result()

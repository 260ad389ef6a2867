/*
 * Payload-free singleton Result, so every use is the same instance.
 */
package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.base.architecture.Result

object ToClear : Result()

/*
 * A singleton Result with no data; its meaning comes only from its type.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result

object ExceedFreeLimit: Result()

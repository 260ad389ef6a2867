/*
 * A singleton Result with no data; only its type carries meaning.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result

object EmptyItem: Result()

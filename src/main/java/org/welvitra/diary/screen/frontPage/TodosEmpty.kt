/*
 * Declares a singleton Result with no payload, so every use shares one instance.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Result

object TodosEmpty : Result()

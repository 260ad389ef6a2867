/*
 * Singleton result fired when the watched template record changes after loading.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result

object TemplateUpdated : Result()

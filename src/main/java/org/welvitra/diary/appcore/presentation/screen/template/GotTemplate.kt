/*
 * Result carrying a Template; the data class gives it value equality.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Template

data class GotTemplate(val template: Template): Result()

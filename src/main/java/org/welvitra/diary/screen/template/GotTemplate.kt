/*
 * A Result wrapping one TemplateEntity; data class equality compares that entity.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.entity.TemplateEntity

data class GotTemplate(val template: TemplateEntity): Result()

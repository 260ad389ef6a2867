/*
 * Result carrying the full template list loaded by the coordinator's query.
 */
package org.welvitra.diary.feature.templatesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Template

data class GotTemplates(val templates: List<Template>) : Result()

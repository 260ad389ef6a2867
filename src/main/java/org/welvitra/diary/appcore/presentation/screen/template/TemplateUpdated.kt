/*
 * Data-free result the result composer turns into state.templateUpdated().
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

object TemplateUpdated: Result()

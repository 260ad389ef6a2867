/*
 * Singleton result with no payload, matching TemplateViewState.startComposing in this package.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

object ToStartComposing: Result()

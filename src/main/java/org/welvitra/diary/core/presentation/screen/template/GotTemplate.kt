/*
 * Result that wraps a UITemplate; data class equality compares the wrapped template.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.support.UITemplate

data class GotTemplate(val uiTemplate: UITemplate) : Result()

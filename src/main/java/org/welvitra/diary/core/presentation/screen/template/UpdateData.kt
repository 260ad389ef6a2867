package org.welvitra.diary.core.presentation.screen.template

import component.architecture.UseCaseResult
import entity.entityData.TemplateData
import entity.support.ui.UITemplate

/**
 * Use-case result carrying the UITemplate display form together with the TemplateData it was built
 * from.
 */
data class UpdateData(
    val ui: UITemplate,
    val data: TemplateData
) : UseCaseResult

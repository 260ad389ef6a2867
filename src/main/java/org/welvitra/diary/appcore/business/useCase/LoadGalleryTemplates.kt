package org.welvitra.diary.appcore.business.useCase

import entity.Template
import entity.support.ui.UITemplate
import entity.support.ui.toUITemplate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Convert gallery template entities to [UITemplate]s, in parallel.
 *
 * One child coroutine is launched per entity via `async`, with `awaitAll()` collecting the
 * results. The returned list preserves the input order of [templateEntities].
 */
internal suspend fun OrganizerUseCase.LoadGallery.loadGalleryTemplates(
    templateEntities: List<Template>
): List<UITemplate> = coroutineScope {
    // awaitAll fails on the first child exception and coroutineScope then cancels the rest, so one
    // failing template fails the whole load.
    templateEntities
        .map { template -> async { template.toUITemplate(repositories) } }
        .awaitAll()
}

package org.welvitra.diary.appcore.entity

/**
 * Holds a template id (nullable String). The same interface as org.welvitra.diary.core.entity.TemplateContainer, which this package's entities implement.
 */
typealias TemplateContainer = org.welvitra.diary.core.entity.TemplateContainer

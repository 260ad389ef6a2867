package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ToRenderContent; one type under both names.
 */
typealias ToRenderContent = component.architecture.ToRenderContent

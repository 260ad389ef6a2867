package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ErrorResult; one type under both names.
 */
typealias ErrorResult = component.architecture.ErrorResult

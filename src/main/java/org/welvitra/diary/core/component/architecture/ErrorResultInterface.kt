package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ErrorResultInterface; one type under both names.
 */
typealias ErrorResultInterface = component.architecture.ErrorResultInterface

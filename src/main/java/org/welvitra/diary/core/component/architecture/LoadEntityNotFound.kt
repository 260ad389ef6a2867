package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.LoadEntityNotFound; one type under both names.
 */
typealias LoadEntityNotFound = component.architecture.LoadEntityNotFound

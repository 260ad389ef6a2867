package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.DeleteEntitySuccess; one type under both names.
 */
typealias DeleteEntitySuccess = component.architecture.DeleteEntitySuccess

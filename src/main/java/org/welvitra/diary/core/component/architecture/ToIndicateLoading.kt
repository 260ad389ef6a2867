package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ToIndicateLoading; one type under both names.
 */
typealias ToIndicateLoading = component.architecture.ToIndicateLoading

/*
 * Search event carrying the spec and result limit for one search.
 */
package org.welvitra.diary.core.presentation.screen.search

import business.data.search.SearchSpec

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class DoSearchEvent(val spec: SearchSpec, val limit: Long): SearchEvent()

/*
 * Screen event that carries the search key for the templates list.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

data class SearchEvent(val key: String): TemplatesListScreenEvent()

/*
 * Empty, open Result subtype for search-screen results to extend; it adds no state.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.core.component.architecture.Result

open class SearchResult: Result() {

}

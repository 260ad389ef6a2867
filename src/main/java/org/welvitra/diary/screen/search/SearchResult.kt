/*
 * Base type for every result the search screen produces.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.base.architecture.Result

open class SearchResult : Result() {
}

/*
 * Open base for search results, itself a subclass of the architecture Result.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.Result

open class SearchResult : Result()

/*
 * Result holding a SearchSpec; it extends Result directly, not SearchResult.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.appcore.business.useCase.SearchSpec
import org.welvitra.diary.core.component.architecture.Result

data class ToClearResult(val spec: SearchSpec): Result()

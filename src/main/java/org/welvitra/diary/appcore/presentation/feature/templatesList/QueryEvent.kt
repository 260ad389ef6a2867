/*
 * Carries a query spec, a default QuerySpec if none is given, for EntityUseCase.Query.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val spec: QuerySpec = QuerySpec()): TemplatesListEvent()

/*
 * Render-data copy of a sort option that holds field names and descending flags as two lists. It
 * keeps them as given, with no check that their lengths match.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.data.repository.SortOption

data class RDSortOption(val fields: List<String>, val asDescendings: List<Boolean>)

fun SortOption.toRD(): RDSortOption = RDSortOption(fields, asDescendings)

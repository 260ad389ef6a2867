/*
 * Copies a repository SortOption's fields and asDescendings lists into an RDSortOption.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.data.repository.SortOption

fun SortOption.toRD(): RDSortOption {
    return RDSortOption(
        fields = this.fields,
        asDescendings = this.asDescendings
    )
}

/*
 * Copies a SortOption's fields and descending flags into its serializable form.
 */
package serializable

import org.welvitra.diary.core.data.repository.SortOption

fun SortOption.toSerializable(): SortOptionSerializable {
    return SortOptionSerializable(
        fields, asDescendings
    )
}

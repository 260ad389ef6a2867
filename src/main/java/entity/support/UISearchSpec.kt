/*
 * Holds a search as the UI sees it, with resolved UIItem wrappers, and converts it back into the
 * domain DeprecatedSearchSpec.
 */
package entity.support

import entity.Feel
import entity.Organizer
import entity.support.mood.Mood
import org.welvitra.diary.appcore.business.useCase.DeprecatedSearchSpec
import org.welvitra.diary.appcore.business.useCase.SearchMode

data class UISearchSpec(
    val mode: SearchMode = SearchMode.Default,
    val searchKey: String,
    val detailItems: List<UIItem.Valid<Organizer>>,
    val mood: Mood?,
    val feel: UIItem.Valid<Feel>?,
    val limit: Long
) {

    /**
     * Unwraps each valid detail item to its organizer and reduces the feel to its id; a null feel
     * stays null, and the other fields copy across unchanged.
     */
    fun toSearchSpec(): DeprecatedSearchSpec = DeprecatedSearchSpec(
            mode = mode,
            searchKey = searchKey,
            detailItems = detailItems.map { it.item },
            mood = mood,
            feel = feel?.item?.id,
            limit = limit
    )


}

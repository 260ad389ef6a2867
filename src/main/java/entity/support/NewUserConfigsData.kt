/*
 * Holds the choices collected for a new user, including suggestions, a welcome entry, day blocks
 * and setup flags, with no profile and home-tab off by default.
 */
package entity.support

import entity.entityData.TimelineRecordData

data class NewUserConfigsData (
    val areas: List<SuggestionItem>,
    val activities: List<SuggestionItem>,
    val projects: List<SuggestionItem>,
    val welcomeEntry: TimelineRecordData,
    val acceptChallenge: Boolean,
    val weekdayBlocks: List<DayBlock>,
    val weekendBlocks: List<DayBlock>,
    val blockInfos: List<BlockInfoSetup>,
    val selectedProfile: UserProfile? = null,
    val homeAsDefaultTab: Boolean = false
)

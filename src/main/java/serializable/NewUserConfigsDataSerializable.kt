/*
 * Holds a new user's setup choices in a kotlinx.serialization form. It can turn them into a JSON
 * string through the shared JSON component, or convert each nested serializable item into its
 * domain counterpart to build a NewUserConfigsData.
 */
package serializable

import entity.support.NewUserConfigsData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * The defaulted fields let JSON that lacks the block lists, profile or home-tab flag still decode,
 * giving empty lists, null and false.
 */
@Serializable
data class NewUserConfigsDataSerializable(
        val areas: List<SuggestionItemSerializable>,
        val activities: List<SuggestionItemSerializable>,
        val projects: List<SuggestionItemSerializable>,
        val welcomeEntry: TimelineRecordDataSerializable,
        val acceptChallenge: Boolean,
        val weekdayBlocks: List<DayBlockSerializable> = listOf(),
        val weekendBlocks: List<DayBlockSerializable> = listOf(),
        val blockInfos: List<BlockInfoSetupSerializable> = listOf(),
        val selectedProfile: UserProfileSerializable? = null,
        val homeAsDefaultTab: Boolean = false
) {
    /**
     * Uses the generated serializer, so the JSON keys follow these property names.
     */
    fun stringify() = JSON.stringify(NewUserConfigsDataSerializable.serializer(), this)
    /**
     * Arguments are positional, so their order must match the NewUserConfigsData constructor; a
     * null selectedProfile is passed on as null.
     */
    fun toNewUserConfigsData() = NewUserConfigsData(areas.map { it.toSuggestionItem() },
            activities.map { it.toSuggestionItem() },
            projects.map { it.toSuggestionItem() },
            welcomeEntry.toTimelineRecordData(),
            acceptChallenge,
            weekdayBlocks.map {it.toDayBlock()},
            weekendBlocks.map { it.toDayBlock() },
            blockInfos.map { it.toBlockInfoSetup() },
            selectedProfile?.toUserProfile(),
            homeAsDefaultTab
    )
}

/*
 * Holds a flat, JSON-serializable record that can carry the fields of any AidingInfo variant, with
 * the integer type choosing which fields matter. Each variant reads only its own subset of the
 * properties, which is why nearly all are nullable or default to empty lists, so keys left out of
 * stored JSON still decode. stringify encodes the record through the JSON component, and
 * toAidingInfo turns it into the domain object. Missing optional values fall back to defaults,
 * missing required ones fail with a NullPointerException, and an unknown type code throws
 * IllegalArgumentException.
 */
package serializable

import entity.support.aiding.AidingInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import support.LocalTime

/**
 * Optional properties default to null or an empty list, so a record written for one variant
 * decodes even though it omits the other variants' keys.
 */
@Serializable
data class AidingInfoSerializable (
        val type: Int,
        val filters: List<EntityFilterSerializable>? = null,
        val filter: ItemSerializable? = null,
        val order: Double? = null,
        val dailyReminderTime: LocalTimeSerializable? = null,
        val doneIntroducingWeb: Boolean? = null,
        val doneIntroducingUserGuide: Boolean? = null,
        val units: List<MeasureUnitSerializable> = emptyList(),
        val item: ItemSerializable? = null,
        val time: DateTimeSerializable? = null,
        val timerPreferences: TimerPreferencesSerializable? = null,
        val autoDoneSessionsToReview: List<String> = emptyList(),
        val donePrivacyPolicyChanges_8_6: Boolean? = null,
        val doneIntroducingGettingStartedVideo: Boolean? = null,
        val doneIntroducingGettingStartedVideoSeries: Boolean? = null,
        val doneInitialGuidanceNoteDownload: Boolean? = null,
        val doneInitialWhiteboardGuidanceDownload: Boolean? = null,
        val views: List<FileManagerViewSerializable> = emptyList(),
        val outlineViewSettings: OutlineViewSettingsSerializable? = null,
        val ids: List<String>? = null,
        val installedVersion: String? = null,
        val noteId: String? = null,
        val language: String? = null,
        val lastChecked: Long? = null,
        val completedSteps: List<InAppGuideStepSerializable>? = null,
        val zoom: Double? = null,
        val focusX: Double? = null,
        val focusY: Double? = null,
        val penPresets: List<PenPresetSerializable>? = null
) {
    // Uses the serializer generated by the Serializable annotation, so the output keys are the
    // property names.
    fun stringify() = JSON.stringify(serializer(), this)

    // The type code selects which AidingInfo variant the stored fields describe.
    fun toAidingInfo(): AidingInfo = when (this.type) {
        // Filters whose conversion returns null are dropped by mapNotNull, and an absent list
        // yields an empty one.
        0 -> AidingInfo.NoteFilters(filters?.mapNotNull(EntityFilterSerializable::toEntityFilter) ?: listOf())
        // Absent flags default to false except donePrivacyPolicyChanges_8_6, which defaults to
        // true; the reminder defaults to 20:30, and the stored doneIntroducingWeb fills
        // doneIntroducingOtherPlatforms.
        1 -> AidingInfo.Preferences(
                dailyReminderTime = (dailyReminderTime)?.toLocalTime() ?: LocalTime(20, 30),
                doneIntroducingUserGuide = doneIntroducingUserGuide ?: false,
                doneIntroducingOtherPlatforms = doneIntroducingWeb ?: false,
                timerPreferences = timerPreferences?.toTimerPreferences() ,
                autoDoneSessionsToReview = autoDoneSessionsToReview,
                donePrivacyPolicyChanges_8_6 = donePrivacyPolicyChanges_8_6 ?: true,
                doneIntroducingGettingStartedVideo = doneIntroducingGettingStartedVideo ?: false,
                doneIntroducingGettingStartedVideoSeries = doneIntroducingGettingStartedVideoSeries ?: false,
                doneInitialGuidanceNoteDownload = doneInitialGuidanceNoteDownload ?: false,
                doneInitialWhiteboardGuidanceDownload = doneInitialWhiteboardGuidanceDownload ?: false
        )
        2 -> AidingInfo.Units(units.map(MeasureUnitSerializable::toMeasureUnit))
        // The !! operators make item and time required here: if either is absent, conversion
        // throws instead of building a partial object.
        3 -> AidingInfo.LastUsed(item!!.toItem(), time!!.toDateTime())
        4 -> AidingInfo.OutlineViewSettings(item!!.toItem(), outlineViewSettings!!.toOutlineViewSettings())
        5 -> AidingInfo.SubtasksViewSettings(item!!.toItem(), ids ?: listOf())
        // All four guidance fields are required; any null among them throws.
        6 -> AidingInfo.GuidanceVersion(installedVersion!!, noteId!!, language!!, lastChecked!!)
        7 -> AidingInfo.InAppGuide(completedSteps?.map(InAppGuideStepSerializable::toInAppGuideStep) ?: listOf())
        // Missing view values fall back to zoom 1.0, focus (0.0, 0.0) and no pen presets; for
        // example, a record with only item and zoom 2.5 gets focus 0.0, 0.0.
        8 -> AidingInfo.WhiteboardViewSettings(item!!.toItem(),
                zoom ?: 1.0,
                focusX ?: 0.0,
                focusY ?: 0.0,
                penPresets?.map { it.toPenPreset() } ?: listOf())
        else -> throw IllegalArgumentException("AidingInfoSerializable toAidingInfo with type $type, data: $this")
    }


}

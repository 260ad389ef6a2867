/*
 * Describes helper records, each tagged with a numeric type code: singleton settings, per-item
 * view state, last-used marks and guide progress. The companion holds the type codes, the fixed
 * ids of the singleton kinds and two factories. generateEntityId turns any instance into its
 * storage id: singleton kinds map to a fixed string and item-bound kinds to an id built by
 * AidingFactory from their item. newOfType builds default instances for only some type codes.
 */
package entity.support.aiding

import com.soywiz.klock.DateTime

import component.factory.AidingFactory

import entity.Entity
import entity.support.Item
import entity.support.TimerPreferences
import entity.support.whiteboard.PenPreset

import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import support.LocalTime

import value.InAppGuideStep
import value.MeasureUnit

/**
 * Each subclass passes its own companion constant as intValue, and the nine codes 0 to 8 are
 * distinct, so the code alone identifies the subclass.
 */
sealed class AidingInfo(val intValue: Int) {

    companion object {
        const val TYPE_NOTE_FILTERS = 0
        const val TYPE_PREFERENCES = 1
        const val TYPE_UNITS = 2
        const val TYPE_LAST_USED = 3
        const val OUTLINE_VIEW_SETTINGS = 4
        const val SUBTASKS_VIEW_SETTINGS = 5
        const val GUIDANCE_VERSION = 6
        const val TYPE_IN_APP_GUIDE = 7
        const val WHITEBOARD_VIEW_SETTINGS = 8

        const val NOTE_FILTERS_ID = "notesFilters"
        const val PREFERENCES_ID = "preferences"
        const val UNITS_ID = "units"
        const val GUIDANCE_VERSION_ID = "guidanceVersion"
        const val IN_APP_GUIDE_ID = "inAppGuide"
        /**
         * Returns a LastUsed stamped with the current time, so two calls yield instances whose
         * time values can differ.
         */
        fun empty(): AidingInfo {
            return LastUsed(Item.empty(LabelModel), dateTimeNow())
        }

        /**
         * Only codes 0, 1, 2 and 7 are handled, because those kinds need no outside data; for
         * example newOfType(2) gives Units filled from MeasureUnit.defaults(DI.strings), while
         * newOfType(3) throws IllegalArgumentException.
         */
        fun newOfType(intValue: Int): AidingInfo {
            return when (intValue) {
                TYPE_NOTE_FILTERS -> NoteFilters(listOf())
                TYPE_PREFERENCES -> Preferences()
                TYPE_UNITS -> Units(MeasureUnit.defaults(DI.strings))
                TYPE_IN_APP_GUIDE -> InAppGuide(listOf())
                else -> throw IllegalArgumentException("newOfType $intValue")
            }
        }
    }

    /**
     * Fixed ids mean one stored record per singleton kind, while factory ids give one record per
     * item. The when has no else branch, so a new subclass will not compile until it gets a case
     * here.
     */
    fun generateEntityId(): String {
        return when (this) {
            is NoteFilters -> {
                NOTE_FILTERS_ID
            }
            is Preferences -> {
                PREFERENCES_ID
            }
            is Units -> {
                UNITS_ID
            }
            is LastUsed -> {
                AidingFactory.lastUsed(this.item)
            }
            is OutlineViewSettings -> AidingFactory.outlineSettingsId(this.outline)
            is SubtasksViewSettings -> AidingFactory.subtasksSettingsId(this.parent)
            is GuidanceVersion -> GUIDANCE_VERSION_ID
            is InAppGuide -> IN_APP_GUIDE_ID
            is WhiteboardViewSettings -> AidingFactory.whiteboardSettingsId(whiteboard)
        }
    }


    data class NoteFilters(val filters: List<EntityFilter>): AidingInfo(TYPE_NOTE_FILTERS)
    /**
     * Unset fields default to a 20:30 reminder, no timer preferences and an empty review list;
     * donePrivacyPolicyChanges_8_6 and doneIntroducingGettingStartedVideo default to true, every
     * other flag to false.
     */
    data class Preferences(val dailyReminderTime: LocalTime = LocalTime(20, 30),
                            val doneIntroducingUserGuide: Boolean = false,
                            val doneIntroducingOtherPlatforms: Boolean = false,
                            val timerPreferences: TimerPreferences? = null,
                            val autoDoneSessionsToReview: List<String> = listOf(),
                            val donePrivacyPolicyChanges_8_6: Boolean = true,
                            val doneIntroducingGettingStartedVideo: Boolean = true,
                            val doneIntroducingGettingStartedVideoSeries: Boolean = false,
                            val doneInitialGuidanceNoteDownload: Boolean = false,
                            val doneProductHuntLaunchBulletin: Boolean = false,
                            val doneInitialWhiteboardGuidanceDownload: Boolean = false): AidingInfo(TYPE_PREFERENCES)
    data class Units(val units: List<MeasureUnit>): AidingInfo(TYPE_UNITS)
    data class LastUsed(val item: Item<Entity>, val time: DateTime): AidingInfo(TYPE_LAST_USED)
    data class OutlineViewSettings(val outline: Item<Entity>, val settings: value.OutlineViewSettings): AidingInfo(OUTLINE_VIEW_SETTINGS)
    data class SubtasksViewSettings(val parent: Item<Entity>, val expandedSections: List<String>): AidingInfo(SUBTASKS_VIEW_SETTINGS)
    data class GuidanceVersion(val installedVersion: String, val noteId: String, val language: String, val lastChecked: Long): AidingInfo(GUIDANCE_VERSION)
    data class InAppGuide(val completedSteps: List<InAppGuideStep>): AidingInfo(TYPE_IN_APP_GUIDE)
    /**
     * penPresets defaults to an empty list when none are supplied.
     */
    data class WhiteboardViewSettings(val whiteboard: Item<Entity>, val zoom: Double, val focusX: Double, val focusY: Double, val penPresets: List<PenPreset> = listOf()): AidingInfo(WHITEBOARD_VIEW_SETTINGS)
}

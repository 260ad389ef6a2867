/*
 * Models a calendar read from an outside account as one of three provider-specific variants that
 * share an id, title and access role. The extension properties below switch over the sealed
 * hierarchy. provider maps each variant to the sign-in provider that owns it, stableCalendarId
 * picks the key used to recognize the calendar, and dateSchedulerId hands that key to
 * SchedulerFactory. Each when is an exhaustive expression, so adding a variant needs a branch in
 * every one of them.
 */
package component.externalCalendar

import component.externalCalendar.apple.AppleCalendarEntityType
import component.externalCalendar.apple.AppleCalendarType

import entity.support.dateScheduler.ExternalCalendarAccessRole

import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.appcore.entity.support.Color
import component.auth.SignInProvider
import component.factory.SchedulerFactory
import value.ScheduledItemInfo

sealed class ExternalCalendar {
    abstract val id: String
    abstract val title: String
    abstract val accessRole: ExternalCalendarAccessRole

    data class Apple(
            override val id: String,
            override val title: String,
            override val accessRole: ExternalCalendarAccessRole,
            val color: Color?,
            val type: AppleCalendarType,
            val source: AppleCalendarSource,
            val entityType: AppleCalendarEntityType
    ) : ExternalCalendar()

    /**
     * Keeps the raw originalJson and etag alongside the parsed fields.
     */
    data class Google(
            override val id: String,
            override val title: String,
            override val accessRole: ExternalCalendarAccessRole,
            val colorId: String?,
            val originalJson: JsonObject,
            val etag: String,
            val description: String?,
            val hidden: Boolean?,
            val selected: Boolean?,
            val primary: Boolean,
            val deleted: Boolean
    ): ExternalCalendar()

    data class Outlook(
            override val id: String,

            // 	The name for the folder.
            override val title: String,

            override val accessRole: ExternalCalendarAccessRole,

            // The color category to assign to the folder.  A nullable property.
            val color: String?,

            val changeKey: String?,

            //	Whether this folder can be modified.
            val canEdit: Boolean,

            val isDefaultCalendar: Boolean,

            val owner: OutlookCalendarOwner?
    ): ExternalCalendar()
}

/**
 * Outlook calendars map to the Microsoft provider, not to a provider of the same name.
 */
val ExternalCalendar.provider get(): SignInProvider = when (this) {
    is ExternalCalendar.Google -> SignInProvider.Google
    is ExternalCalendar.Apple -> SignInProvider.Apple
    is ExternalCalendar.Outlook -> SignInProvider.Microsoft
}

/**
 * Google and Outlook use their own id. For Apple, the key is built from title, source and type, so
 * it depends on those fields rather than on id.
 */
val ExternalCalendar.stableCalendarId: String get() = when (this) {
    is ExternalCalendar.Google -> id
    is ExternalCalendar.Apple -> ScheduledItemInfo.Planner.ExternalCalendar.Apple.getPersistentId(title, source, type)
    is ExternalCalendar.Outlook -> id
}

/**
 * Goes through stableCalendarId, so for Apple calendars the scheduler id follows the derived key,
 * not the raw id.
 */
val ExternalCalendar.dateSchedulerId: String get() = SchedulerFactory.idForExternalCalendar(stableCalendarId)

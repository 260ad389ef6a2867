/*
 * Lets callers use each Preferences getter and setter pair in Preferences.kt as a Kotlin property,
 * so `preferences.premium = true` does the same as `preferences.setPremium(true)`. Each accessor
 * only forwards: reading calls the getter and assigning calls the setter, so keys, defaults,
 * encoding of lists and objects, and any side effects all live in those methods. Each property has
 * the same type as its getter's return value, so a nullable property passes null straight to its
 * setter when assigned null.
 */
package org.welvitra.diary.core.component

import entity.support.NewUserConfigsData
import entity.support.ThemeMode
import entity.support.TimerState
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.planner.TodayPlannerViewConfig
import support.LocalTime

/**
 * Property forms of the Preferences getters and setters in Preferences.kt; each reads and writes
 * through them.
 */
var Preferences.anonymous: Boolean
    get() = getAnonymous()
    set(value) = setAnonymous(value)

var Preferences.appleCalendars: Boolean
    get() = getAppleCalendars()
    set(value) = setAppleCalendars(value)

var Preferences.autoAddLocation: Boolean
    get() = getAutoAddLocation()
    set(value) = setAutoAddLocation(value)

var Preferences.backendWelcomeEntry: String?
    get() = getBackendWelcomeEntry()
    set(value) = setBackendWelcomeEntry(value)

var Preferences.dailyReminder: Boolean
    get() = getDailyReminder()
    set(value) = setDailyReminder(value)

/**
 * The type is support.LocalTime, the same type the LocalTime typealias in this package names, so
 * values move between the two without conversion.
 */
var Preferences.dailyReminderTime: LocalTime
    get() = getDailyReminderTime()
    set(value) = setDailyReminderTime(value)

var Preferences.defaultEntryColor: Color?
    get() = getDefaultEntryColor()
    set(value) = setDefaultEntryColor(value)

var Preferences.defaultEntryColorDark: Color?
    get() = getDefaultEntryColorDark()
    set(value) = setDefaultEntryColorDark(value)

var Preferences.demoSetupComplete: Boolean
    get() = getDemoSetupComplete()
    set(value) = setDemoSetupComplete(value)

var Preferences.demoStartedFromLocalOnly: Boolean
    get() = getDemoStartedFromLocalOnly()
    set(value) = setDemoStartedFromLocalOnly(value)

/**
 * Only assignment calls setDismissedGlossaryTerms, so the caller must assign the whole new list;
 * nothing here writes back a change made to a list object that was read earlier.
 */
var Preferences.dismissedGlossaryTerms: List<String>
    get() = getDismissedGlossaryTerms()
    set(value) = setDismissedGlossaryTerms(value)

var Preferences.encryptionKey: String?
    get() = getEncryptionKey()
    set(value) = setEncryptionKey(value)

/**
 * As with the other list properties, the stored colours change only when a new list is assigned.
 */
var Preferences.favoriteColors: List<Color>
    get() = getFavoriteColors()
    set(value) = setFavoriteColors(value)

var Preferences.flashback: Boolean
    get() = getFlashback()
    set(value) = setFlashback(value)

var Preferences.glossaryLanguage: String?
    get() = getGlossaryLanguage()
    set(value) = setGlossaryLanguage(value)

var Preferences.guideMiddlePhotoDone: Boolean
    get() = getGuideMiddlePhotoDone()
    set(value) = setGuideMiddlePhotoDone(value)

var Preferences.guideOrganizingDone: Boolean
    get() = getGuideOrganizingDone()
    set(value) = setGuideOrganizingDone(value)

var Preferences.guideOverviewDone: Boolean
    get() = getGuideOverviewDone()
    set(value) = setGuideOverviewDone(value)

var Preferences.hideEmptyAllDayBlock: Boolean
    get() = getHideEmptyAllDayBlock()
    set(value) = setHideEmptyAllDayBlock(value)

var Preferences.homeAsDefaultTab: Boolean
    get() = getHomeAsDefaultTab()
    set(value) = setHomeAsDefaultTab(value)

var Preferences.language: String?
    get() = getLanguage()
    set(value) = setLanguage(value)

var Preferences.lastSeen: Long
    get() = getLastSeen()
    set(value) = setLastSeen(value)

var Preferences.lastSuccessfulSyncTime: Long
    get() = getLastSuccessfulSyncTime()
    set(value) = setLastSuccessfulSyncTime(value)

var Preferences.localOnlyAcceptChallenge: Boolean
    get() = getLocalOnlyAcceptChallenge()
    set(value) = setLocalOnlyAcceptChallenge(value)

var Preferences.localOnlyEnteredAt: Long
    get() = getLocalOnlyEnteredAt()
    set(value) = setLocalOnlyEnteredAt(value)

var Preferences.localOnlyMigrationComplete: Boolean
    get() = getLocalOnlyMigrationComplete()
    set(value) = setLocalOnlyMigrationComplete(value)

var Preferences.localOnlyMigrationInProgress: Boolean
    get() = getLocalOnlyMigrationInProgress()
    set(value) = setLocalOnlyMigrationInProgress(value)

var Preferences.localOnlySourceDbCanBeDeletedAt: Long
    get() = getLocalOnlySourceDbCanBeDeletedAt()
    set(value) = setLocalOnlySourceDbCanBeDeletedAt(value)

var Preferences.lockEnabled: Boolean
    get() = getLockEnabled()
    set(value) = setLockEnabled(value)

var Preferences.lockScreenPin: String?
    get() = getLockScreenPin()
    set(value) = setLockScreenPin(value)

var Preferences.lockTimeout: Long
    get() = getLockTimeout()
    set(value) = setLockTimeout(value)

var Preferences.monthlyStatistics: Boolean
    get() = getMonthlyStatistics()
    set(value) = setMonthlyStatistics(value)

var Preferences.needForceReupload: Boolean
    get() = getNeedForceReupload()
    set(value) = setNeedForceReupload(value)

var Preferences.newUserConfigsData: NewUserConfigsData?
    get() = getNewUserConfigsData()
    set(value) = setNewUserConfigsData(value)

var Preferences.plannerDayStartTime: LocalTime
    get() = getPlannerDayStartTime()
    set(value) = setPlannerDayStartTime(value)

/**
 * Preferences.getDarkMode also reads getPremium, so setting this to false makes dark mode read
 * false while the stored "darkMode" value stays as it was.
 */
var Preferences.premium: Boolean
    get() = getPremium()
    set(value) = setPremium(value)

var Preferences.stopAskingNotificationPermission: Boolean
    get() = getStopAskingNotificationPermission()
    set(value) = setStopAskingNotificationPermission(value)

/**
 * Assigning replaces the stored list through setSubmittedRemoteActions, and appending means
 * reading, adding and assigning back.
 */
var Preferences.submittedRemoteActions: List<RemoteAction>
    get() = getSubmittedRemoteActions()
    set(value) = setSubmittedRemoteActions(value)

var Preferences.themeMode: ThemeMode
    get() = getThemeMode()
    set(value) = setThemeMode(value)

/**
 * Assigning null hands null to setTimerState, the same as it does for every other nullable
 * property in this file.
 */
var Preferences.timerState: TimerState?
    get() = getTimerState()
    set(value) = setTimerState(value)

var Preferences.todayViewConfig: TodayPlannerViewConfig?
    get() = getTodayViewConfig()
    set(value) = setTodayViewConfig(value)

var Preferences.todosOfTheDay: Boolean
    get() = getTodosOfTheDay()
    set(value) = setTodosOfTheDay(value)

var Preferences.unlockByFingerprint: Boolean
    get() = getUnlockByFingerprint()
    set(value) = setUnlockByFingerprint(value)

/**
 * Nullable, so null is a third value beside true and false and is passed through unchanged in both
 * directions.
 */
var Preferences.use24HourFormat: Boolean?
    get() = getUse24HourFormat()
    set(value) = setUse24HourFormat(value)

var Preferences.userEmail: String?
    get() = getUserEmail()
    set(value) = setUserEmail(value)

var Preferences.userName: String?
    get() = getUserName()
    set(value) = setUserName(value)

var Preferences.userPhotoUri: String?
    get() = getUserPhotoUri()
    set(value) = setUserPhotoUri(value)

/**
 * Environment.deviceId throws IllegalStateException when getUserUID() returns null, so reading
 * deviceId after this is set to null fails.
 */
var Preferences.userUID: String?
    get() = getUserUID()
    set(value) = setUserUID(value)

var Preferences.webDavPassword: String?
    get() = getWebDavPassword()
    set(value) = setWebDavPassword(value)

var Preferences.webDavServerUrl: String?
    get() = getWebDavServerUrl()
    set(value) = setWebDavServerUrl(value)

var Preferences.webDavUsername: String?
    get() = getWebDavUsername()
    set(value) = setWebDavUsername(value)

/**
 * weekStart and weekStartSunday go through separate getters and setters, and nothing in this file
 * keeps the two in step.
 */
var Preferences.weekStart: WeekDay
    get() = getWeekStart()
    set(value) = setWeekStart(value)

var Preferences.weekStartSunday: Boolean
    get() = getWeekStartSunday()
    set(value) = setWeekStartSunday(value)

var Preferences.weeklyStatistics: Boolean
    get() = getWeeklyStatistics()
    set(value) = setWeeklyStatistics(value)

var Preferences.whiteboardAdaptiveExplanationShown: Boolean
    get() = getWhiteboardAdaptiveExplanationShown()
    set(value) = setWhiteboardAdaptiveExplanationShown(value)

var Preferences.wifiUploadOnly: Boolean
    get() = getWifiUploadOnly()
    set(value) = setWifiUploadOnly(value)

/**
 * isDemo() with parentheses calls a function rather than this property, so the getter does not
 * recurse; the setter goes through setDemo.
 */
var Preferences.isDemo: Boolean
    get() = isDemo()
    set(value) = setDemo(value)

/**
 * Like isDemo, the getter calls the isLocalOnly() function and not itself, and the setter goes
 * through setLocalOnly.
 */
var Preferences.isLocalOnly: Boolean
    get() = isLocalOnly()
    set(value) = setLocalOnly(value)

/*
 * Declares factories that build app-scope dependencies; it holds no state of its own. Some
 * factories take other dependencies as arguments, so a caller needs a FileHelper before calling
 * networking, and both a FileHelper and a Networking before refreshTokenHelper.
 */
package org.welvitra.diary.core.component.di

import common.CryptLib

import component.crashReporter.CrashReporterHelper
import component.di.AppLifeCycleDelegate
import component.di.ViewContext
import component.platform.FileHelper
import component.platform.OS

import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RefreshTokenHelper
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper

interface AppScopeDependenciesInitializer {

    /**
     * The only factory here that takes a ViewContext, so the caller must already hold one.
     */
    fun biometricAuthenticationHelper(viewContext: ViewContext): BiometricAuthenticationHelper
    /**
     * The Networking argument can come from networking(fileHelper), called with the same
     * FileHelper passed here.
     */
    fun refreshTokenHelper(
        fileHelper: FileHelper,
        networking: Networking
    ): RefreshTokenHelper

    fun analytics(): Analytics
    /**
     * Takes the same AppLifeCycleDelegate type as os, so one delegate instance can serve both.
     */
    fun recentPhotosProvider(
        fileHelper: FileHelper,
        lifeCycleDelegate: AppLifeCycleDelegate
    ): RecentMediasProvider

    fun jobScheduler(): BackgroundSyncScheduler
    fun swatchExtractor(): PhotoFileHelper
    fun networking(fileHelper: FileHelper): Networking
    fun os(lifeCycleDelegate: AppLifeCycleDelegate): OS
    fun environment(): Environment

    fun cryptLib(): CryptLib
    fun logger(): Logger

    fun processKeeper(): ProcessKeeper
    /**
     * Unlike every other factory here, this returns a plain String rather than a component.
     */
    fun versionName(): String

    fun permissionHelper(): PermissionHelper
    fun crashReporterHelper(): CrashReporterHelper
    fun coordinateProvider(): CoordinateProvider
    fun preferenceEditor(): Preferences
}

package org.welvitra.diary.appcore.component.sync

/**
 * The sync error raised when the stored data needs a newer app version (the main screen asks the
 * user to update).
 */
class NeedUpdateAppToLatest : Throwable("The app needs to be updated to the latest version to sync")

/*
 * Carries no data; the event composer turns it into a ToRefreshData result.
 */
package org.welvitra.diary.screen.photosSyncDetail

class DataUpdatedEvent: PhotosSyncDetailEvent() {
}

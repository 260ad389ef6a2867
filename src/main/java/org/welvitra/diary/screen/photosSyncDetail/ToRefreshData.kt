/*
 * Result with no payload, signalling that displayed data needs refreshing.
 */
package org.welvitra.diary.screen.photosSyncDetail

class ToRefreshData() : PhotosSyncDetailResult()

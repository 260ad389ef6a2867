/*
 * Payload-free entries container event for toggling the favorite state.
 */
package org.welvitra.diary.screen.base.entriesContainer

class FavoriteToggleEvent : BaseEntriesContainerEvent()

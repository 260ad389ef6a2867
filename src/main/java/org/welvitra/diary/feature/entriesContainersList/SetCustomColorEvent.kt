/*
 * Event carrying a container id and a color given as a plain Int.
 */
package org.welvitra.diary.feature.entriesContainersList

data class SetCustomColorEvent(val id: String,
                               val color: Int
): BaseEntriesContainersListEvent()

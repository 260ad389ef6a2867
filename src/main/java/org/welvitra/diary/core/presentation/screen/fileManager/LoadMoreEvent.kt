/*
 * A payload-free serializable file manager event; as an object it has one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: FileManagerEvent()

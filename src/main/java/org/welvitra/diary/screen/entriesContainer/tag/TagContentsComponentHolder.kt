/*
 * Binds the generic component holder to the tag coordinator and tag component types.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import org.welvitra.diary.base.architecture.ComponentHolder

class TagContentsComponentHolder: ComponentHolder<TagCoordinator, TagContentsComponent>()

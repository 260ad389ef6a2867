/*
 * Holder typed to keep the all-tags coordinator and component together.
 */
package org.welvitra.diary.screen.allTags

import org.welvitra.diary.base.architecture.ComponentHolder

class AllTagsComponentHolder : ComponentHolder<AllTagsCoordinator, AllTagsComponent>() {
}

/*
 * Component holder typed to this screen's coordinator and its Dagger component.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.ComponentHolder

class EntriesCollectionComponentHolder: ComponentHolder<EntriesCollectionCoordinator, EntriesCollectionComponent>()

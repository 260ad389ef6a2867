/*
 * Holder that pairs EntryCoordinator with EntryComponent through the generic ComponentHolder base.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ComponentHolder

class EntryComponentHolder: ComponentHolder<EntryCoordinator, EntryComponent>()

package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.ComponentHolder

/**
 * Holder typed to pair the entries group coordinator with its component.
 */
class EntriesGroupComponentHolder: ComponentHolder<EntriesGroupCoordinator, EntriesGroupComponent>()

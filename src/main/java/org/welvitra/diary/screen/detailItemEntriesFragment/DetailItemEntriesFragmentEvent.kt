/*
 * Base type for the events this fragment's coordinator can receive; it is open so events can
 * subclass it.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemEntriesFragmentEvent: Event()

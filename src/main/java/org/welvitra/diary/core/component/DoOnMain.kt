package org.welvitra.diary.core.component

import common.isMainThread
import common.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread: at once when already there, otherwise posted to the main
 * dispatcher (the caller does not wait for it).
 */
fun doOnMain(block: () -> Unit) {
    if (isMainThread()) block()
    else CoroutineScope(mainDispatcher).launch { block() }
}

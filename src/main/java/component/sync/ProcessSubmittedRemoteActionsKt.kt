@file:JvmName("ProcessSubmittedRemoteActionsKt")

package component.sync

import co.touchlab.stately.concurrency.AtomicBoolean

// Set while a ProcessSubmittedRemoteActions run is draining the queue
internal val draining = AtomicBoolean(false)

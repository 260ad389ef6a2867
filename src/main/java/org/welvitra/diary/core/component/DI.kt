/*
 * Holds app-wide services in atomic references that setup code fills before use. Each typed getter
 * unwraps its reference with !!, so reading a service before its reference is set throws
 * NullPointerException. Strings and crypt instances are reached through the stored Environment,
 * and connectivity state is the one value that starts non-null. Schedulers are fixed at object
 * creation and never swapped.
 */
package org.welvitra.diary.core.component

import common.CryptLib

import component.ConnectivityState
import component.platform.OS

import generated.Strings

import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.singleScheduler

import java.util.concurrent.atomic.AtomicReference

object DI {
    /**
     * Starts null, so logger throws until a Logger is stored here; the same holds for the three
     * references below and their getters.
     */
    val loggerAtomicReference: AtomicReference<Logger?> = AtomicReference(null)
    val preferenceAtomicReference: AtomicReference<Preferences?> = AtomicReference(null)
    val environmentAtomicReference: AtomicReference<Environment?> = AtomicReference(null)
    val osAtomicReference: AtomicReference<OS?> = AtomicReference(null)
    /**
     * Starts as Unknown, so connectivityState never returns null.
     */
    val connectivityStateAtomicReference: AtomicReference<ConnectivityState> = AtomicReference(ConnectivityState.Unknown)

    /**
     * Reaktive's shared schedulers; sync is the single-thread one, so sync work runs in order.
     */
    val schedulers: Schedulers = object : Schedulers {
        override val computation = computationScheduler
        override val ios = ioScheduler
        override val main = mainScheduler
        override val sync = singleScheduler
    }

    val logger: Logger get() {
        return loggerAtomicReference.get()!!
    }
    val preferences: Preferences get() {
        return preferenceAtomicReference.get()!!
    }
    val environment: Environment get() {
        return environmentAtomicReference.get()!!
    }
    val os: OS get() {
        return osAtomicReference.get()!!
    }
    /**
     * Goes through the environment on each read, so it follows whichever Environment is stored at
     * that moment.
     */
    val strings: Strings get() {
        return environmentAtomicReference.get()!!.strings
    }

    /**
     * Calls newCryptLibInstance on every read; callers that need one shared instance must keep the
     * result themselves.
     */
    val cryptLib: CryptLib get() {
        return environmentAtomicReference.get()!!.newCryptLibInstance()
    }

    val connectivityState: ConnectivityState get() {
        return connectivityStateAtomicReference.get()
    }
}

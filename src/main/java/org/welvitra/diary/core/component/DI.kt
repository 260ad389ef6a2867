package org.welvitra.diary.core.component

import common.CryptLib

import component.ConnectivityState
import component.platform.OS

import generated.Strings

import java.util.concurrent.atomic.AtomicReference

/**
 * Process-wide holders. Each nullable reference must be set before its getter runs, or the `!!`
 * throws a NullPointerException.
 */
object DI {
    val loggerAtomicReference: AtomicReference<Logger?> = AtomicReference(null)
    val preferenceAtomicReference: AtomicReference<Preferences?> = AtomicReference(null)
    val environmentAtomicReference: AtomicReference<Environment?> = AtomicReference(null)
    val osAtomicReference: AtomicReference<OS?> = AtomicReference(null)
    /**
     * Starts as Unknown, so getConnectivityState never returns null.
     */
    val connectivityStateAtomicReference: AtomicReference<ConnectivityState> = AtomicReference(ConnectivityState.Unknown)

    fun getLogger(): Logger {
        return loggerAtomicReference.get()!!
    }
    fun getPreferences(): Preferences {
        return preferenceAtomicReference.get()!!
    }
    fun getEnvironment(): Environment {
        return environmentAtomicReference.get()!!
    }
    fun getOs(): OS {
        return osAtomicReference.get()!!
    }
    fun getStrings(): Strings {
        return environmentAtomicReference.get()!!.strings
    }

    /**
     * Asks the environment for a new CryptLib on every call instead of sharing one.
     */
    fun getCryptLib(): CryptLib {
        return environmentAtomicReference.get()!!.newCryptLibInstance()
    }

    fun getConnectivityState(): ConnectivityState {
        val result = connectivityStateAtomicReference.get()
        return result
    }
}

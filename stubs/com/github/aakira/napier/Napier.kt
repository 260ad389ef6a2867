// Stand-in for Napier's com.github.aakira.napier.Napier.Level, which the vendored Antilog.kt uses
// (the rest of Napier is vendored in src/main/java).
package com.github.aakira.napier

object Napier {
    /** The priority of a log message, lowest first. */
    enum class Level {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        ASSERT
    }
}

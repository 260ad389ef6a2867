package component.crashReporter

/**
 * Platform crash reporter: tags the reports sent afterwards with the signed-in user's id.
 */
interface CrashReporterHelper {
    fun setUserIdentification(uid: String)
}

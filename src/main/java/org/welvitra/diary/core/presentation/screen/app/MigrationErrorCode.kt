/*
 * Distinct string constants naming kinds of migration failure, each prefixed with
 * migration_error_; as const values they are inlined wherever used.
 */
package org.welvitra.diary.core.presentation.screen.app

/**
 * Error codes for migration attempts.
 */
object MigrationErrorCode {
    const val TARGET_USER_NOT_REGISTERED = "migration_error_target_user_not_registered"
    const val EXISTING_ACCOUNT = "migration_error_existing_account"
    const val ENCRYPTION_KEY_MISSING = "migration_error_encryption_key_missing"
    const val UNKNOWN = "migration_error_unknown"
}

/*
 * Collects the affiliate program's route paths as compile-time constants; account, dashboard and
 * public-config paths are templated from BASE, so changing BASE moves only those.
 */
package component.affiliate

/**
 * Routes of the Affiliate program.
 */
object AffiliateRoutes {
    // Top-level path
    const val BASE = "/affiliate"

    // Account & Auth
    const val REGISTER = "$BASE/register"
    const val LOGIN = "$BASE/login"
    const val VERIFY = "$BASE/verify"
    const val AUTH = "$BASE/auth"

    // Dashboard & Payouts
    const val DASHBOARD = "$BASE/dashboard"
    const val PAYOUT_PREFERENCES = "$BASE/payout-preferences"

    // Public endpoints
    const val PUBLIC_CONFIG = "$BASE/public-config"
    /**
     * Root-level paths, not templated from BASE, so they keep their form if BASE changes.
     */
    const val VALIDATE_CODE = "/validateAffiliateCode"
    const val VALIDATION_STATUS = "/affiliateValidationStatus"

    // Admin endpoints
    const val ADMIN_PARTNERS = "/admin/affiliate/partners"
    /**
     * Admin paths repeat the /affiliate segment literally rather than reusing BASE.
     */
    const val ADMIN_APPROVE = "/admin/affiliate/approve"
    const val ADMIN_PAYOUT = "/admin/affiliate/payout"
    const val ADMIN_REFUND = "/admin/affiliate/refund-commission"
    const val ADMIN_RELEASE = "/admin/affiliate/release-commissions"

    // Cron endpoints
    const val CRON_RELEASE = "/api/affiliate/cron/release-commissions"
}

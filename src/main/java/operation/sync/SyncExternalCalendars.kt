package operation.sync

/**
 * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
 */
private const val APPLE_CALENDAR_MISSING_GRACE_MILLIS = 2L * 24 * 60 * 60 * 1000

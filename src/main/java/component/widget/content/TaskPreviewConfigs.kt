/*
 * Builds four fixed sample task configurations and exposes each one as a public top-level value.
 * Every TaskConfig carries a title, a color, a progress fraction, quick-access notes and subtasks
 * paired with a CompletableItemState. The design review entry passes no sections argument, so it
 * gets TaskConfig's default value for that parameter. The public values at the end read the
 * private list by position, so the order of the list decides which config each name returns.
 */
package component.widget.content

import data.Percentage

import entity.support.CompletableItemState

import kotlin.collections.listOf

import org.welvitra.diary.appcore.entity.support.Color

/**
 * Each quick-access note is a Triple of heading, color and body text. The body is a raw string run
 * through trimIndent, which drops the blank first and last lines and the shared leading indent.
 * The first body here becomes three flush lines, "Revenue: $2.3M (+15% YoY)", "Users: 45K (+32%)"
 * and "NPS: 72". The ${'$'} template inserts a literal dollar sign, since raw strings have no
 * backslash escapes. Progress is given directly as a Percentage and is not computed in this file
 * from the subtask states.
 */
private val taskConfigs = listOf(
    TaskConfig(
        title = "Complete quarterly report",
        color = Color.blue,
        progress = Percentage(0.75),
        quickAccessNotes = listOf(
            Triple(
                "📊 Key Metrics",
                Color.blue,
                """
            Revenue: ${'$'}2.3M (+15% YoY)
            Users: 45K (+32%)
            NPS: 72
        """.trimIndent()
            ),
            Triple(
                "🎯 Q1 Targets",
                Color.indigo,
                """
            Revenue target: ${'$'}2.8M
            New features: 5 major
            Team expansion: +3 hires
        """.trimIndent()
            )
        ),
        subtasks = listOf(
            "Gather Q4 data" to CompletableItemState.Ended.Completed,
            "Analyze revenue trends" to CompletableItemState.Ended.Completed,
            "Review competitor performance" to CompletableItemState.Ended.Completed,
            "Compare YoY metrics" to CompletableItemState.Ended.Completed,
            "Identify growth drivers" to CompletableItemState.Ended.Completed,
            "Draft executive summary" to CompletableItemState.OnDue,
            "Create visualizations" to CompletableItemState.OnDue,
            "Prepare presentation" to CompletableItemState.OnDue
        ),
        sections = listOf(
            "Research & Analysis",
            "Report Writing"
        )
    ),

    TaskConfig(
        title = "Review design mockups",
        color = Color.orange,
        progress = Percentage(0.6),
        quickAccessNotes = listOf(
            Triple(
                "🎨 Design Feedback",
                Color.orange,
                """
            ✓ Love the new color scheme
            ✓ Navigation is intuitive
            ⚠️ Font size too small on mobile
        """.trimIndent()
            ),
            Triple(
                "🖼️ Assets Needed",
                Color.purple,
                """
            App icon variations
            Onboarding illustrations
            Empty state graphics
        """.trimIndent()
            )
        ),
        subtasks = listOf(
            "Mobile app screens" to CompletableItemState.Ended.Completed,
            "Desktop responsive layout" to CompletableItemState.Ended.Completed,
            "Dark mode variations" to CompletableItemState.OnDue,
            "Accessibility review" to CompletableItemState.OnDue,
            "Animation specs" to CompletableItemState.OnDue
        ),
    ),
    TaskConfig(
        title = "Implement user authentication",
        color = Color.purple,
        progress = Percentage(0.4),
        quickAccessNotes = listOf(
            Triple(
                "🔐 Security Requirements",
                Color.red,
                """
            OAuth 2.0 flow
            JWT tokens (15min)
            Refresh tokens (30d)
            2FA support required
        """.trimIndent()
            ),
            Triple(
                "🏗️ Architecture",
                Color.indigo,
                """
            Firebase Auth backend
            Secure token storage
            Biometric login
            SSO integration
        """.trimIndent()
            )
        ),
        subtasks = listOf(
            "Design auth flow" to CompletableItemState.Ended.Completed,
            "Setup Firebase Auth" to CompletableItemState.Ended.Completed,
            "Implement login UI" to CompletableItemState.OnDue,
            "Add OAuth providers" to CompletableItemState.OnDue,
            "Implement 2FA" to CompletableItemState.OnDue,
            "Add biometric auth" to CompletableItemState.OnDue,
            "Security testing" to CompletableItemState.OnDue
        ),
        sections = listOf(
            "Backend Setup",
            "Frontend Implementation",
            "Security"
        )
    ),
    TaskConfig(
        title = "Optimize app performance",
        color = Color.green,
        progress = Percentage(0.85),
        quickAccessNotes = listOf(
            Triple(
                "⚡ Performance Metrics",
                Color.yellow,
                """
            Load time: 2.3s → 1.1s
            FPS: 45 → 60
            Memory: -35%
            Bundle: -28%
        """.trimIndent()
            ),
            Triple(
                "🔧 Optimizations Done",
                Color.green,
                """
            ✓ Code splitting
            ✓ Image lazy loading
            ✓ Query optimization
            ✓ Caching strategy
        """.trimIndent()
            )
        ),
        subtasks = listOf(
            "Profile current performance" to CompletableItemState.Ended.Completed,
            "Implement code splitting" to CompletableItemState.Ended.Completed,
            "Optimize images" to CompletableItemState.Ended.Completed,
            "Add caching layer" to CompletableItemState.Ended.Completed,
            "Optimize database queries" to CompletableItemState.Ended.Completed,
            "Fix memory leaks" to CompletableItemState.Ended.Completed,
            "Widget optimization" to CompletableItemState.OnDue,
            "Final performance testing" to CompletableItemState.OnDue
        ),
        sections = listOf(
            "Analysis",
            "Implementation",
            "Testing"
        )
    )
)

/**
 * Each of these four values indexes taskConfigs by position when the file's top-level properties
 * are initialized. Reordering the list silently changes which config each name returns. Removing
 * an entry makes the matching index throw IndexOutOfBoundsException during that initialization.
 */
val TASK_QUARTERLY_REPORT = taskConfigs[0]
val TASK_DESIGN_REVIEW = taskConfigs[1]
val TASK_USER_AUTH = taskConfigs[2]
val TASK_PERFORMANCE = taskConfigs[3]

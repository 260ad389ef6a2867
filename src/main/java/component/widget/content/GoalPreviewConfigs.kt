/*
 * Holds four fixed sample goals as GoalConfig values in one private list and gives each a public
 * top-level constant by index. Each goal has a title, a color, a hand-set progress, days until
 * due, a comment, two titled notes, and subtasks paired with a CompletableItemState. Sections,
 * primary KPIs and other KPIs are given as plain strings and Int pairs. The constants depend only
 * on list position, so the order of the entries decides which goal each name returns.
 */
package component.widget.content

import data.Percentage

import entity.support.CompletableItemState

import org.welvitra.diary.appcore.entity.support.Color

/**
 * Must stay above the GOAL_ constants. Top-level properties in a file initialize in textual order,
 * so moving this list below them would make them index a list that is not yet set. Parameters left
 * * out of an entry, such as sections and otherKPIs for the marathon goal, take whatever
 * defaults GoalConfig declares. Each note is a Triple of title, color and body, and "\n" separates
 * the body's lines. Progress is set by hand and is not derived from the tasks: the product launch
 * goal has 5 of its 9 tasks Completed, but its progress is 0.72.
 */
private val goalConfigs = listOf(
    // Product Launch
    GoalConfig(
        title = "Launch new product",
        color = Color.purple,
        progress = Percentage(0.72),
        daysUntilDue = 30,
        comment = "MVP development complete. Marketing campaign in progress. Need to finalize pricing strategy and distribution channels. Beta testing feedback has been positive.",
        quickAccessNotes = listOf(
            Triple("🚀 Launch Checklist", Color.purple, "✓ MVP complete\n✓ Beta testing done\n✓ Marketing materials ready\n☐ Press kit finalized\n☐ Support team trained\n☐ Launch day plan"),
            Triple("📊 Success Metrics", Color.indigo, "Day 1: 1K downloads\nWeek 1: 5K users\nMonth 1: 20K MAU\nRevenue: $10K MRR\nNPS target: >70")
        ),
        subtasks = listOf(
            "Finalize product design" to CompletableItemState.Ended.Completed,
            "Complete beta testing" to CompletableItemState.Ended.Completed,
            "Fix critical bugs" to CompletableItemState.Ended.Completed,
            "Create marketing materials" to CompletableItemState.Ended.Completed,
            "Launch social media campaign" to CompletableItemState.OnDue,
            "Schedule press interviews" to CompletableItemState.OnDue,
            "Setup distribution channels" to CompletableItemState.Ended.Completed,
            "Train support team" to CompletableItemState.OnDue,
            "Prepare launch day logistics" to CompletableItemState.OnDue
        ),
        sections = listOf("Development", "Marketing", "Operations"),
        primaryKPIs = listOf(
            12 to 20,
            85 to 100
        ),
        otherKPIs = listOf(3 to 5)
    ),
    // Marathon Training
    GoalConfig(
        title = "Complete marathon training",
        color = Color.orange,
        progress = Percentage(0.68),
        daysUntilDue = 45,
        comment = "Following 18-week training plan. Current weekly mileage: 35 miles. Long run up to 18 miles completed. Focus on nutrition and injury prevention.",
        quickAccessNotes = listOf(
            Triple("🏃‍♂️ Training Plan", Color.orange, "Week 12 of 18\nThis week: 40 miles\nLong run: 20 miles\nSpeed work: 8x800m\nRecovery: 2 easy days"),
            Triple("🏅 Race Strategy", Color.red, "Goal time: 3:45:00\nPace: 8:35/mile\nNutrition: Gel every 45min\nHydration: Every aid station\nSplits: Negative split plan")
        ),
        subtasks = listOf(
            "Week 1-4: Base building" to CompletableItemState.Ended.Completed,
            "Week 5-8: Mileage increase" to CompletableItemState.Ended.Completed,
            "Week 9-12: Speed work" to CompletableItemState.Ended.Completed,
            "Week 13-16: Peak training" to CompletableItemState.OnDue,
            "Week 17-18: Taper" to CompletableItemState.OnDue,
            "Race day preparation" to CompletableItemState.OnDue
        ),
        primaryKPIs = listOf(45 to 60)
    ),
    // Personal Brand
    GoalConfig(
        title = "Build personal brand",
        color = Color.teal,
        progress = Percentage(0.55),
        daysUntilDue = 60,
        comment = "Growing online presence across multiple platforms. Focus on providing value through technical content and community engagement.",
        quickAccessNotes = listOf(
            Triple("📱 Platform Growth", Color.teal, "Twitter: 5.2K → 8.5K\nLinkedIn: 2.1K → 3.8K\nGitHub: 150 → 280 stars\nBlog: 500 → 2K monthly"),
            Triple("📝 Content Calendar", Color.purple, "Mon: Technical blog\nWed: Twitter thread\nFri: LinkedIn article\nWeekly: Newsletter\nMonthly: Video tutorial")
        ),
        subtasks = listOf(
            "Setup blog platform" to CompletableItemState.Ended.Completed,
            "Create content calendar" to CompletableItemState.Ended.Completed,
            "Write 10 technical articles" to CompletableItemState.Ended.Completed,
            "Grow Twitter to 10K" to CompletableItemState.OnDue,
            "Launch newsletter" to CompletableItemState.OnDue,
            "Speaking at conferences" to CompletableItemState.OnDue,
            "Create video content" to CompletableItemState.OnDue
        ),
        sections = listOf("Platform Setup", "Content Creation", "Engagement"),
        primaryKPIs = listOf(
            15 to 25,
            8 to 12
        )
    ),
    // Financial Independence
    GoalConfig(
        title = "Financial independence",
        color = Color.green,
        progress = Percentage(0.35),
        daysUntilDue = 365,
        comment = "Building multiple income streams and increasing savings rate. Focus on passive income and smart investments.",
        quickAccessNotes = listOf(
            Triple("💰 Income Streams", Color.green, "Main job: $8K/mo\nFreelance: $2K/mo\nApp revenue: $500/mo\nInvestments: $300/mo\nTarget: $15K/mo total"),
            Triple("🎯 Milestones", Color.orange, "Q1: Launch SaaS\nQ2: 10K MRR\nQ3: First property\nQ4: 50% savings rate\n2025: FI number")
        ),
        subtasks = listOf(
            "Emergency fund (6 months)" to CompletableItemState.Ended.Completed,
            "Pay off all debt" to CompletableItemState.Ended.Completed,
            "Launch side business" to CompletableItemState.OnDue,
            "Reach 10K MRR" to CompletableItemState.OnDue,
            "Buy rental property" to CompletableItemState.OnDue,
            "50% savings rate" to CompletableItemState.OnDue,
            "Passive income > expenses" to CompletableItemState.OnDue
        ),
        sections = listOf("Foundation", "Income Growth", "Investments"),
        primaryKPIs = listOf(
            3 to 7,
            35 to 100
        )
    )
)

/**
 * Each constant reads a fixed index and holds the same GoalConfig object that the list holds.
 * Inserting, removing or reordering entries in goalConfigs silently moves a name onto a different
 * goal. An index of 4 or more would throw IndexOutOfBoundsException while the file initializes.
 * Index 0 is the only goal that sets otherKPIs and has both sections and two primary KPI pairs.
 */
val GOAL_PRODUCT_LAUNCH = goalConfigs[0]
/**
 * Index 1 has 3 of its 6 subtasks Completed, with progress 0.68. It has a single primary KPI pair
 * and sets no sections or otherKPIs.
 */
val GOAL_MARATHON = goalConfigs[1]
/**
 * Index 2 has 3 of its 7 subtasks Completed, with progress 0.55. It has two primary KPI pairs and
 * three sections, but no otherKPIs.
 */
val GOAL_PERSONAL_BRAND = goalConfigs[2]
/**
 * Index 3 is the last entry. It has 2 of its 7 subtasks Completed, with progress 0.35. Its
 * daysUntilDue of 365 is the largest of the four; the others are 30, 45 and 60.
 */
val GOAL_FINANCIAL = goalConfigs[3]

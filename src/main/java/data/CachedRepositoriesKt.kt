package data

/**
 * Empties the caches of every repository these repositories wrap in a CachedRepository (all of
 * them with cacheAll; without it none is cached and nothing is cleared).
 */
fun CachedRepositories.clearCaches() {
    listOf<Any>(
        dayItems,
        timelineRecords,
        tasks,
        taskInfos,
        taskInstances,
        areas,
        habits,
        habitRecords,
        activities,
        aidings,
        snapshots,
        assets,
        notes,
        labels,
        feels,
        comments,
        goals,
        todos,
        todoSections,
        projects,
        reminders,
        trackers,
        trackingRecords,
        templates,
        dayThemeInfos,
        dayBlockInfos,
        places,
        people,
        videos,
        jiFiles,
        folders,
        stickers,
        relationships,
        scheduledItems,
        localNotifications,
        schedulers,
        trashItems,
        inboxItems,
        integrations,
        entityIndexes,
        embeddings
    ).forEach { (it as? CachedRepository<*>)?.clearCaches() }
}

package org.welvitra.diary.core.data.repository

import common.currentTime
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

object IdGenerator {
    internal const val ID_LENGTH = 20
    /**
     * Characters are in ascending ASCII order, so string order of ids matches numeric order of
     * their digits.
     */
    private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    /**
     * Twenty of the highest character, so it sorts at or after any generated id.
     */
    const val MAX_ID = "zzzzzzzzzzzzzzzzzzzz"

    /**
     * Derived ids are deterministic, so migrating the same source again yields the same id.
     */
    fun originalAssetIdForMigratingPhoto(photo: String) = "${photo}_or"

    fun thumbnailAssetIdForMigratingPhoto(photo: String) = "${photo}_tn"

    fun habitKpiSuccessIdForMigratingHabit(habit: String) = "${habit}_kpi_success"
    fun habitKpiCompletionIdForMigratingHabit(habit: String) = "${habit}_kpi_completion"
    fun habitKpiStreakIdForMigratingHabit(habit: String) = "${habit}_kpi_streak"

    /**
     * Fancy ID generator that creates 20-character string identifiers with the following properties:
     *
     *  1. They're based on timestamp so that they sort *after* any existing ids.
     *  2. They contain 72-bits of random data after the timestamp so that IDs won't collide with other clients' IDs.
     *  3. They sort *lexicographically* (so the timestamp is converted to characters that will sort properly).
     *  4. They're monotonically increasing.  Even if you generate more than one in the same timestamp, the
     *     latter ones will sort after the former ones.  We do this by using the previous random bits
     *     but "incrementing" them by 1 (only in the case of a timestamp collision).
     */
    // Timestamp of last push, used to prevent local collisions if you push twice in one ms.
    private val lastPushTime = AtomicLong(currentTime())

    // We generate 72-bits of randomness which get turned into 12 characters and appended to the
    // timestamp to prevent collisions with other clients.  We store the last characters we
    // generated because in the event of a collision, we'll use those same characters except
    // "incremented" by one.
    private val lastRandCharsRef = AtomicReference(IntArray(12))

    @Synchronized
    fun newId(): String {
        var now = currentTime()
        val duplicateTime = now == lastPushTime.get()
        lastPushTime.set(now)
        val timeStampChars = CharArray(8)
        val builder = StringBuilder(ID_LENGTH)
        // Base-64 timestamp, most significant digit first; 65 ms becomes "------00".
        for (i in 7 downTo 0) {
            timeStampChars[i] = PUSH_CHARS[(now % 64).toInt()]
            now /= 64
        }
        // Throws if the timestamp needs more than 8 digits, meaning it is at least 64^8.
        require(now == 0L)
        builder.append(timeStampChars)
        val newRandChars = IntArray(12)
        // A new millisecond gets 12 fresh digits of 6 bits each, 72 random bits.
        if (!duplicateTime) {
            for (i in 0..11) {
                newRandChars[i] = (0..63).random()
            }
        } else {
            // Within one millisecond the previous digits go up by one, so the new id sorts after
            // the last.
            incrementArray(lastRandCharsRef.get(), newRandChars)
        }
        lastRandCharsRef.set(newRandChars)
        for (i in 0..11) {
            builder.append(PUSH_CHARS[newRandChars[i]])
        }
        require(builder.length == ID_LENGTH)
        return builder.toString()
    }

    /**
     * Copies and "increments" an array of ints.
     * @param lastRandChars the integer array to copy.
     * @param newRandChars the destination array where the incremented value will be written.
     */
    private fun incrementArray(lastRandChars: IntArray, newRandChars: IntArray) {
        lastRandChars.copyInto(newRandChars)
        // Adds one with carry from the last digit; [5, 63] becomes [6, 0].
        for (i in 11 downTo 0) {
            if (lastRandChars[i] != 63) {
                newRandChars[i] = lastRandChars[i] + 1
                return
            }
            newRandChars[i] = 0
        }
    }
}

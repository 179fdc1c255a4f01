/*
 * Implements many unrelated orderings behind one Comparator class, and the constructor argument
 * chooses which branch compare runs. Each branch casts both arguments to the type it expects, so
 * an instance built with a given selector must only ever see elements of that type. Several
 * branches swap their operands to sort in descending order: by weight, priority, timestamp or file
 * modification time. Branch 18 builds further instances of this same class with selectors 20
 * through 25 to pick each list's best candidates, so those selectors must keep their current
 * meanings.
 */
package com.applovin.exoplayer2.g.f

import com.applovin.exoplayer2.v_2
import grid.GridItem
import keys.KeyedEntry
import ordering.WeightedItem
import player.PrioritizedItem
import ranking.RankedCandidate
import records.TimedRecord
import app.shield.CrashGuard
import selection.ScoredCandidate
import selection.SelectionCandidate
import selection.TrackCandidate
import sorting.CandidateSorter
import timeline.TimelineEntry
import tracks.TimedTrack
import tracks.TrackEntry
import java.io.File
import java.util.Collections

/** Comparator whose ordering is selected by [b_3]. */
class e_2(@JvmField val b_3: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (b_3) {
            0 -> c_2.a_2.b(left as c_2.a_2, right as c_2.a_2)
            1 -> com.applovin.exoplayer2.j.b.a(left as v_2, right as v_2)
            2 -> com.applovin.exoplayer2.j.c_2.d(left as Int, right as Int)
            3 -> com.applovin.exoplayer2.j.c_2.c(left as Int, right as Int)
            4 -> {
                var result = 0
                left as RankedCandidate
                right as RankedCandidate

                // Skipped entirely while the sorter is flagged as crashing.
                if (!CrashGuard.isShielded(CandidateSorter::class.java)) {
                    // If compareRank throws, the exception is reported and the pair compares as
                    // equal (0), so the sort carries on instead of failing.
                    try {
                        result = left.compareRank(right)
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(CandidateSorter::class.java, t)
                    }
                }

                result

            }
            5 -> {
                (left as RankedCandidate).compareRank(right as RankedCandidate)
            }
            6 -> {
                val first = left as TimedRecord
                val second = right as TimedRecord
                val firstTime = first.timestamp
                val secondTime = second.timestamp

                // Records without a timestamp sort first, and two missing timestamps tie.
                // Otherwise newer sorts first: timestamps 100 and 200 order as 200, then 100.
                when {
                    firstTime == null && secondTime == null -> 0
                    firstTime == null -> -1
                    secondTime == null -> 1
                    else -> secondTime.compareTo(firstTime)
                }

            }
            // Selectors 8, 9 and 10 share one ascending comparison by time. Selector 7 matches no
            // branch and falls through to the key comparison at the end.
            8,9,10 -> {
                left as TimelineEntry
                right as TimelineEntry
                when {
                    left.time < right.time -> -1
                    left.time == right.time -> 0
                    else -> 1
                }
            }
            11 -> {
                left as WeightedItem
                right as WeightedItem
                right.weight.compareTo(left.weight)
            }
            12 -> {
                left as TrackEntry
                right as TrackEntry
                left.entry.order.compareTo(right.entry.order)
            }
            13 -> {
                left as TimedTrack
                right as TimedTrack
                left.time.compareTo(right.time)
            }
            14 -> {
                left as PrioritizedItem
                right as PrioritizedItem
                // Descending by priority. Left 2 against right 5 gives 5 - 2 = 3, so the
                // higher-priority item sorts first.
                right.priority - left.priority
            }
            15 -> {
                val leftList = left as MutableList<SelectionCandidate>
                val rightList = right as MutableList<SelectionCandidate>
                // Only the first element of each list is compared, so both lists must be
                // non-empty.
                leftList[0].compareWith(rightList[0])
            }
            16 -> {
                left as Int
                right as Int

                // -1 sorts before every other value.
                when {
                    left == -1 -> {
                        when {
                            right == -1 -> 0
                            else -> -1
                        }

                    }
                    right == -1 -> 1
                    else -> left - right
                }

            }
            // Every pair compares as equal, so this selector imposes no ordering at all.
            17 -> 0
            18 -> {
                val bestLeft: TrackCandidate
                val bestRight: TrackCandidate

                left as MutableList<TrackCandidate>
                right as MutableList<TrackCandidate>

                // Collections.max throws NoSuchElementException on an empty collection, so both
                // lists must be non-empty. The chain below takes three inputs in this order: the
                // score-best candidates, then the list sizes, then each list's tiebreak-best
                // candidate.
                bestLeft = Collections.max(left, e_2(20))
                bestRight = Collections.max(right, e_2(21))
                com.google.common.collect.d0_2.f(e_2(22).compare(bestLeft, bestRight))
                    .a(left.size, right.size)
                    .b(Collections.max(left, e_2(23)), Collections.max(right, e_2(24)), e_2(25))
                    .e()
            }
            19 -> {
                // With no comparator given, Collections.max uses ScoredCandidate's natural
                // ordering. It throws on an empty list.
                val l0 = Collections.max(left as MutableList<ScoredCandidate>)
                val r0 = Collections.max(right as MutableList<ScoredCandidate>)
                l0.compareWith(r0)
            }
            20,21,22 -> {
                TrackCandidate.compareScore(left as TrackCandidate, right as TrackCandidate)
            }
            23,24,25 -> {
                TrackCandidate.compareTiebreak(left as TrackCandidate, right as TrackCandidate)
            }
            26 -> {
                left as GridItem
                right as GridItem
                left.index - right.index
            }
            27 -> {
                left as GridItem
                right as GridItem
                left.weight.compareTo(right.weight)
            }
            28 -> {
                val first = left as File
                val second = right as File
                // Newest file first: the operands are swapped, so the larger lastModified sorts
                // earlier. File.lastModified returns 0 for a missing file, which places such files
                // last.
                second.lastModified().compareTo(first.lastModified())
            }
            else -> {
                (left as KeyedEntry).key.compareTo((right as KeyedEntry).key)
            }
        }
    }
}

/*
 * Routes one callback type to many unrelated actions. The constructor fixes target and switchId,
 * and invoke casts both the argument and target to the types each branch expects, so a mismatched
 * pair fails with ClassCastException. Several ids forward to the typed helpers below, which switch
 * on switchId again, and any id not named in a helper falls to its else branch. Ids 19, 20, 22, 23
 * and 27 yield a Boolean, 24 and 26 may yield null, and 21, 25 and 28 pass on what their call
 * returns; the rest yield Unit.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ViewUtils
import app.viewmodel.FeedListCallback
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.R
import com.zenvovia.tt.frag.FragDiscover
import com.zenvovia.tt.frag.FragFollow
import com.zenvovia.tt.frag.FragForYou
import com.zenvovia.tt.frag.FragMine
import com.zenvovia.tt.frag.FragShow
import com.zenvovia.tt.frag.FragSignAndTask
import com.zenvovia.tt.frag.FragWatchHis
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.widget.GridContainer
import com.yandex.div.internal.widget.EllipsizedTextView
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/** Single-argument callback whose behaviour is selected by [switchId]. */
class DispatchLambda2(
    val target: Any?,
    val switchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (switchId) {
        0 -> {
            update(p1 as Boolean?)
            Unit
        }
        1 -> {
            invoke(p1 as List<*>)
            Unit
        }
        // Id 2 reaches the FragForYou branch of update, which ignores the flag, so even false or
        // null triggers a feed request.
        2 -> {
            update(p1 as Boolean?)
            Unit
        }
        // Ids 3 and 5 write the number into tvBalanceNum of FragMine and FragSignAndTask; a null
        // value is shown as the text null by toString.
        3 -> {
            update(p1 as Int?)
            Unit
        }
        4 -> {
            update(p1 as Int?)
            Unit
        }
        5 -> {
            update(p1 as Int?)
            Unit
        }
        6 -> {
            invoke(p1 as List<*>)
            Unit
        }
        7 -> {
            val keyId = p1 as ae.l_2
            target as wc.c_2

            // Each token listed under keyId.a() in f_3 is removed from e. If g maps the token to a
            // slot, every element yielded by rc.j0(slot) is run as a no-argument function. Tokens
            // without a slot are still removed from e.
            val tokens = target.f_3[keyId.a()]
            if (tokens != null) {
                for (token in tokens) {
                    target.e.remove(token)

                    val slot = target.g[token] ?: continue

                    val iterator = rc.j0(slot)
                    while (iterator.hasNext()) {
                        (iterator.next() as () -> Any?).invoke()
                    }
                }

            }
            Unit
        }
        8 -> {
            val keyId = p1 as String
            val dispatcher = (target as zc.a_2).a
            // Snapshot the listeners under the lock, then notify outside it.
            val listeners = synchronized(dispatcher.a) {
                // Copying means listener code runs without holding the lock and can change
                // dispatcher.a while iteration continues over the copy.
                dispatcher.a.toList()
            }
            listeners?.forEach { it(keyId) }
            Unit
        }
        9 -> {
            val token = p1 as Map<*, *>
            target as md.i0_2

            // Passing the map as the token drops every pending callback and message that was
            // posted on c with that same token.
            target.c.removeCallbacksAndMessages(token)
        }
        10 -> {
            val bitmap = p1 as Bitmap
            target as ke.l_2
            // The bitmap and flag are set before invalidateSelf, so the redraw it requests comes
            // after the new bitmap is in place.
            target.d = bitmap
            target.g = true
            target.invalidateSelf()
        }
        11 -> {
            val longValue = (p1 as Number).toLong()
            val grid: GridContainer = target as DivGridLayout
            // Clamp the long value to the Int range.
            val high = longValue shr 31
            // A long that fits in Int shifts to 0 or -1. For example, 3000000000 shifts to 1 and
            // becomes Int.MAX_VALUE, while -3000000000 shifts to -2 and becomes Int.MIN_VALUE.
            grid.columnCount = if (high != 0L && high != -1L) {
                if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                longValue.toInt()
            }
            Unit
        }
        // Id 12 toggles the pager's touch-intercept listener; id 15 reaches the empty branch and
        // does nothing.
        12 -> {
            invoke(p1 as Boolean)
            Unit
        }
        13 -> {
            update(p1 as CharSequence)
            Unit
        }
        14 -> {
            update(p1 as CharSequence)
            Unit
        }
        15 -> {
            invoke(p1 as Boolean)
            Unit
        }
        16 -> {
            val event = p1 as ud.e_2
            com.yandex.div.core.view2.errors.b.a(target as com.yandex.div.core.view2.errors.b, event)
            Unit
        }
        17 -> {
            val change = p1 as md.h_2
            val holder = (target as ud.f).c

            // Close the previous observation before starting a new one.
            val previous = holder.e as rc.d?
            previous?.close()

            // The observer is called right away with observation.d and observation.e. The wrapper
            // is then stored in holder.e, so the next change closes this observation first.
            val observation = (holder.a as ud.c_2).a(change.a, change.b)
            val observer = holder.f as (Any?, Any?) -> Any?
            observation.a.add(observer)
            observer(observation.d, observation.e)

            holder.e = ud.a_2(observation, observer, 0)

            Unit
        }
        18 -> {
            val child = p1 as RecyclerView
            // Every child RecyclerView passed in gets the same pool from target, so view holders
            // can be reused across children.
            child.setRecycledViewPool(target as RecyclerView.RecycledViewPool)
            Unit
        }
        19 -> {
            // Returns true exactly when target.a gives false for d.c.
            val d = p1 as re.i_2
            (target as ng.d).a(d.c).not()
        }
        20 -> {
            matches(p1 as xg.d)
        }
        21 -> {
            val b = p1 as xg.b0_2

            b.d().h((target as ug.k_2).v())
        }
        22 -> {
            val b1 = p1 as Method

            // Skips synthetic methods and, when the owner flag is set, values()/valueOf(String).
            if (b1.isSynthetic) {
                false
            } else if ((target as dh.q_2).h()) {
                val name = b1.name
                val isValuesAccessor = if (name == "values") {
                    b1.parameterTypes.isEmpty()
                } else if (name == "valueOf") {
                    // For example, valueOf(String) matches but valueOf(Class, String) does not,
                    // because the whole parameter array must equal one String class.
                    Arrays.equals(b1.parameterTypes, arrayOf<Class<*>>(String::class.java))
                } else {
                    false
                }
                !isValuesAccessor
            } else {
                true
            }
        }
        23 -> {
            matches(p1 as xg.d)
        }
        24 -> {
            val p = p1 as vh.c_2

            target as fh.h0_2

            // Keeps entries for the name itself or its parent, then picks the closest one.
            val candidates = target.b
                .filterKeys { it == p || (if (p.d()) null else p.e()) == it }
                .takeIf { it.isNotEmpty() }
            // When p.d() is true, the second test compares keys with null, so only p itself can
            // match. A map with no matching keys yields null rather than a minimum.
            candidates?.minByOrNull { ce.n_2.s2(it.key, p).b().length }?.value
        }
        25 -> {
            val f = p1 as mh.a_2
            val context = target as ih.c_2
            gh.c_2.b(context.b, f, context.d)
        }
        26 -> {
            val supplement = p1 as dh.e0
            val resolver = target as ih.e_2

            val index = resolver.e[supplement]
            if (index != null) {
                val base = resolver.b
                val context = p.h_2(base.a as ih.a_2, resolver, base.c as vf.h_2)
                val owner = resolver.c
                val annotated = h1.c_2.p(context, owner.annotations)
                // Supplements absent from resolver.e yield null. Otherwise their stored index is
                // added to resolver.d to form the position passed on.
                jh.i0_2(annotated, supplement, resolver.d + index, owner)
            } else {
                null
            }
        }
        27 -> {
            val s = p1 as dh.z_2
            target as jh.a_2

            // A false answer from the predicate target.b returns false without inspecting the
            // method.
            if (target.b.invoke(s) as Boolean) {
                val b2 = (s.c() as Method).declaringClass

                // Filters out toString(), hashCode() and equals(Object) declared in interfaces.
                val flag = if (b2.isInterface) {
                    when (s.d().e()) {
                        "toString" -> s.h().isEmpty()
                        "hashCode" -> s.h().isEmpty()
                        "equals" -> {
                            // equals counts only with exactly one parameter whose type resolves to
                            // java.lang.Object; for example, equals(String) is kept.
                            val r = s.h().singleOrNull()?.a as? mh.i_2

                            if (r == null) {
                                false
                            } else {
                                val type = r.b
                                type is mh.g_2 && type.d().b() == "java.lang.Object"
                            }
                        }
                        else -> false
                    }
                } else {
                    false
                }
                !flag
            } else {
                false
            }
        }
        28 -> {
            p1 as ni.i_2
            val owner = target as jh.i_2
            // The argument is only cast. The result is built from target's fields l, j and s, plus
            // whether k is non-null.
            jh.o_2(owner.l, owner, owner.j, owner.k != null, owner.s)
        }
        else -> {
            val visitor = p1 as nh.r_2

            // Any id not matched above, including negatives, lands here and passes the Spliterator
            // internal name with the same entry twice to visitor.c.
            val descriptor = "java/util/".plus("Spliterator")

            val extends = arrayOf<nh.d>(nh.k_2.b_3, nh.k_2.b_3)

            visitor.c(descriptor, extends)
            Unit
        }
    }

    /**
     * Id 20 tests only DECLARATION entries, looking up a key built from the entry's descriptor in
     * wg.d.j. Any other id ignores p1 and looks up a key built from target in fh.p0_2.j.
     */
    fun matches(p1: xg.d): Boolean = when (switchId) {
        20 -> if (p1.kind == xg.c_2.DECLARATION) {
            val descriptor = p1.f_4() as xg.g_2
            wg.d.j.containsKey(yh.d.g(descriptor))
        } else {
            false
        }
        else -> fh.p0_2.j.containsKey(ce.n_2.T(target as ah.s0_2))
    }

    /**
     * Both branches hide the loading indicator before filling the adapter. The history branch also
     * scrolls to position 0 before the new list is set.
     */
    fun invoke(p1: List<*>) {
        when (switchId) {
            1 -> {
                target as FragFollow
                ViewUtils.hide(target.binding!!.pbDataLoading)
                target.followAdapter.setList(p1 as List<Any>)
            }
            else -> {
                target as FragWatchHis
                ViewUtils.hide(target.binding!!.pbDataLoading)
                target.binding!!.rvWatchHis.scrollToPosition(0)
                target.historyAdapter.setList(p1 as List<Any>)
            }
        }
    }

    fun update(p1: Boolean?) {
        when (switchId) {
            0 -> {
                // p1!! throws on null. On true, the discover tab requests 50 feed items for its
                // tabIndex; on false nothing happens.
                if (p1!!) {
                    target as FragDiscover
                    val bind = target.bindingLazy.value
                    val g = target.tabIndex
                    val callback = FeedListCallback(bind)
                    WELDERIA.requestFeedList(g, 50, callback)
                }
            }
            else -> {
                target as FragForYou
                val bind = target.bindingLazy.value
                WELDERIA.requestFeedList(1, 50, FeedListCallback(bind))
            }
        }
    }

    fun invoke(p1: Boolean) {
        when (switchId) {
            12 -> {
                target as DivPagerView
                // True installs an intercept listener from sd.j_2(1); false removes it by setting
                // null.
                target.onInterceptTouchEventListener = if (p1) sd.j_2(1) else null
            }
            else -> {
                // The flag is not used for this receiver.
            }
        }
    }

    fun update(p1: Int?) {
        when (switchId) {
            3 -> {
                target as FragMine
                target.binding!!.tvBalanceNum.setText(p1.toString())
            }
            4 -> {
                target as FragShow
                val unlockCoinNum = target.binding!!.includeEpisodeUnlock.tvCoinNum
                // The unlock and purchase panels get the same text, with the coin count
                // substituted into episode_unlock_title_content.
                unlockCoinNum.text = target.getString(R.string.episode_unlock_title_content).format(p1)
                val purchaseCoinNum = target.binding!!.includeEpisodePurchase.tvCoinNum
                purchaseCoinNum.text = target.getString(R.string.episode_unlock_title_content).format(p1)
            }
            else -> {
                target as FragSignAndTask
                target.binding!!.tvBalanceNum.setText(p1.toString())
            }
        }
    }

    /**
     * Id 13 sets the truncation marker of an EllipsizedTextView; any other id replaces the text of
     * a plain TextView.
     */
    fun update(p1: CharSequence) {
        when (switchId) {
            13 -> {
                target as EllipsizedTextView
                target.ellipsis = p1
            }
            else -> {
                (target as TextView).setText(p1, TextView.BufferType.NORMAL)
            }
        }
    }

}

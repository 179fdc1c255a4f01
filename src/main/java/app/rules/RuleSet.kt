/*
 * Declares an abstract subclass whose companion holds a fixed, ordered list of 19 k_2 entries,
 * built once when the companion initializes. Each entry starts with one a0_2 value, or in one case
 * a list of two, followed by further values. All but one pass p_2.c second; the a0_2.d entry
 * passes o_2.c. Four entries add a trailing lambda that hands its argument to an f member's
 * invoke.
 */
package app.rules

import app.rules.a0_2
import app.rules.c0_2
import app.rules.e0
import app.rules.g0
import app.rules.i0_2
import app.rules.i_2
import app.rules.j0
import app.rules.k0_2
import app.rules.k_2
import app.rules.n_2
import app.rules.o_2
import app.rules.p_2
import app.rules.t_2
import app.rules.w_2
import app.rules.x
import app.rules.y_2

abstract class RuleSet : com.facebook.appevents.i_2() {
    companion object {
        /**
         * Exposed as a read-only List built by listOf, so callers cannot add or remove entries
         * through this reference.
         */
        public val rules: List<k_2> = listOf(
            k_2(a0_2.i, p_2.c, i0_2(1, 0)),
            k_2(a0_2.j, p_2.c, i0_2(2, 0)) { w_2.f.invoke(it) },
            k_2(a0_2.a, p_2.c, t_2.a, i0_2(2, 0), n_2.a),
            k_2(a0_2.b, p_2.c, t_2.a, i0_2(3, 0), n_2.a),
            k_2(a0_2.c, p_2.c, t_2.a, i0_2(2, 1), n_2.a),
            k_2(a0_2.g, p_2.c),
            k_2(
                a0_2.f_3, p_2.c, k0_2.c, t_2.a, c0_2.c
            ),
            k_2(a0_2.h, p_2.c, j0.c),
            k_2(a0_2.k, p_2.c, j0.c),
            k_2(a0_2.l, p_2.c, j0.c, c0_2.c),
            k_2(a0_2.p, p_2.c, k0_2.c, t_2.a),
            k_2(a0_2.q, p_2.c, k0_2.c, t_2.a),
            k_2(a0_2.d, o_2.c) { x.f.invoke(it) },
            k_2(
                a0_2.e, p_2.c, e0.c, k0_2.c, t_2.a
            ),
            k_2(
                a0_2.s, p_2.c, k0_2.c, t_2.a
            ),
            k_2(
                a0_2.r, p_2.c, j0.c
            ),
            k_2(
                listOf(a0_2.n, a0_2.o), p_2.c
            ) { y_2.f.invoke(it) },
            k_2(
                a0_2.t, p_2.c, g0.c, k0_2.c, t_2.a
            ),
            k_2(
                a0_2.m, p_2.c, j0.c
            ) { i_2.f.invoke(it) },
        )
    }
}

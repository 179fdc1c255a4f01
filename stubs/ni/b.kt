/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package ni

import mi.e1_2
import mi.g0
import mi.l0_2
import mi.o1_2
import mi.p_2
import mi.z0_2

interface b {
    fun pi.c_2.A(): Boolean
    fun pi.f.F()
    fun pi.g_2.N(): pi.g_2
    fun pi.f.Q(): z0_2
    fun e1_2.T(): Boolean
    fun pi.g_2.U(index: Int): e1_2?
    fun pi.h_2.X(): Int
    fun e1_2.a0(): Int
    fun e1_2.f0(): o1_2
    fun pi.h_2.g(index: Int): e1_2?
    fun pi.f.j0(): g0
    fun pi.f.k(): Boolean
    fun pi.f.m0(): Boolean
    fun pi.f.o(): g0
    fun pi.g_2.o0(): Boolean
    fun o1_2.p(): Boolean
    fun pi.f.s(): Boolean
    fun pi.g_2.v(): Boolean
    fun pi.g_2.y(): Boolean
    fun B(first: pi.g_2, second: pi.g_2): o1_2?
    fun C(type: pi.f): l0_2?
    fun D(typeConstructor: pi.i_2, index: Int): pi.j_2?
    fun E(type: pi.f, index: Int): e1_2?
    fun G(simpleType: pi.g_2, nullable: Boolean): g0?
    fun H(capturedType: pi.c_2): ni.l_2?
    fun I(first: pi.g_2, second: pi.g_2): Boolean
    fun J(simpleType: pi.g_2): ni.a_2
    fun L(type: pi.f): pi.f?
    fun M(marker: zh.b): e1_2?
    fun O(capturedType: pi.c_2): Boolean
    fun P(type: pi.f): g0?
    fun R(simpleType: pi.g_2): Boolean
    fun S(type: pi.f): mi.t_2?
    fun V(typeConstructor: pi.i_2): Boolean
    fun W(typeConstructor: pi.i_2): Boolean
    fun Y(simpleType: pi.g_2): Boolean
    fun Z(simpleType: pi.g_2): pi.c_2?
    fun a(flexibleType: pi.e_2): mi.f0?
    fun b(typeParameter: pi.j_2): Int
    fun b0(notNullType: pi.d): g0?
    fun c(simpleType: pi.g_2): pi.h_2?
    fun c0(typeConstructor: pi.i_2): Collection<pi.c_2>
    fun d(type: pi.f): Int
    fun d0(simpleType: pi.g_2): z0_2
    fun e(simpleType: pi.g_2)
    fun e0(typeConstructor: pi.i_2): Boolean
    fun f(simpleType: pi.g_2): p_2?
    fun g0(type: pi.f): o1_2?
    fun h(capturedType: pi.c_2): pi.b?
    fun h0(typeConstructor: pi.i_2): List<pi.c_2>?
    fun i(capturedType: pi.c_2): o1_2?
    fun i0(typeConstructor: pi.i_2): Boolean
    fun j(typeParameter: pi.j_2, typeConstructor: pi.i_2): Boolean
    fun l(typeConstructor: pi.i_2): Boolean
    fun l0(typeConstructor: pi.i_2): Int
    fun m(first: pi.i_2, second: pi.i_2): Boolean
    fun n(simpleType: pi.g_2): g0?
    fun n0(simpleType: pi.g_2): Collection<pi.f>
    fun p0(flexibleType: pi.e_2): g0?
    fun q(simpleType: pi.g_2, typeConstructor: pi.i_2)
    fun r(list: ArrayList<pi.f>): o1_2?
    fun t(typeConstructor: pi.i_2): Boolean
    fun u(flexibleType: pi.e_2): g0?
    fun w(type: pi.f): List<e1_2>?
    fun x(simpleType: pi.g_2)
    fun z(typeConstructor: pi.i_2): Boolean
}

/*
 * Creates a BorderDrawer for kind 0 and a ShadowState for any other kind.
 */
package app.shadow

class ShadowFactory(val host: RoundedDrawHost, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> BorderDrawer(host)
        else -> ShadowState(host)
    }
}

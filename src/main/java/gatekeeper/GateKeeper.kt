/*
 * Holds a name and a boolean flag, with a hash code built from both fields.
 */
package gatekeeper

data class GateKeeper(
    val name : String,
    val value : Boolean
) {
    override fun hashCode(): Int = name.hashCode() * 31 + if (value) 1 else 0
}

/*
 * Exception whose second constructor substitutes a fixed accessibility hint for the cause's text
 * when kind is 3.
 */
package app.adapters

class DelegateAccessException : Exception {

    constructor(message: String?, kind: Int) : super(message)

    constructor(cause: IllegalAccessException?, kind: Int) : super(
        if (kind != 3) cause?.toString() else "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
        cause
    )
}

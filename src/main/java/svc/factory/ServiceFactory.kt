/*
 * Creates a new e_2 from a null argument on every invocation.
 */
package svc.factory

import com.ironsource.services.e_2

object ServiceFactory : () -> e_2 {
    override fun invoke(): e_2 = e_2(null)
}

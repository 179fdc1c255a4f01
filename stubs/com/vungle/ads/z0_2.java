/* Stand-in for the Vungle ad SDK (not served), for library branches that no job reaches. */
package com.vungle.ads;

public class z0_2 {
}

/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs;

public class a_2 {
    public Integer v;
}

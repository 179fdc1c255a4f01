/* Stand-in for a class of an ad SDK that is not served (InMobi, minified name), for a library branch of GenericClickListener; no job reaches it. */
package com.inmobi.media;

public class j7_2 {
}

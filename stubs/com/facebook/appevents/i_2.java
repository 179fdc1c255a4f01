/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook.appevents;

public class i_2 {
}

/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook;

import com.facebook.FacebookRequestError;

public class v_2 extends m_2 {
    public FacebookRequestError b;
}

/* Stand-in for a Material Components class under its minified name (not in the served library), for library branches that no job reaches. */
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void q() {
        throw new UnsupportedOperationException();
    }
}

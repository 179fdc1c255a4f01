/* Stand-in for a Material Components class under its minified name (not in the served library), for library branches that no job reaches. */
package com.google.android.material.textfield;

public class i_2 {
    public long o;
    public boolean m;

    public void u() {
        throw new UnsupportedOperationException();
    }

    public android.widget.EditText h;
    public android.view.View d;
}

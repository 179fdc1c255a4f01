/* Stand-in for an element type of a library branch of FragShowAction (made-up package); no job reaches it. */
package wrapper;

import base.BaseElement;

public class ElementWrapper {
    public ElementWrapper(BaseElement element, boolean flag) {
        throw new UnsupportedOperationException();
    }
}

/* Stand-in for an element type of a library branch of FragShowAction (made-up package); no job reaches it. */
package base;

public class BaseElement {
}

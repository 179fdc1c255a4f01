/* Stand-in for a library class under a made-up package name: the members that the app's dispatch classes name. No job reaches it. */
package app.testsuite;

public class TestSuiteAction {
}

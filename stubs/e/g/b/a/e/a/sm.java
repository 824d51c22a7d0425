/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

/** An ad size. */
public class sm {
    public final String name;

    public sm(String name) {
        this.name = name;
    }

    public static sm b() {
        return new sm("app_open");
    }
}

// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

/** The app a data source belongs to (its short name): a(package). */
public final class k {
    public final String packageName;

    private k(String packageName) {
        this.packageName = packageName;
    }

    public static k a(String packageName) {
        return new k(packageName);
    }
}

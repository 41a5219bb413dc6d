package app.prefs;

/** Two values held together, such as a line's two end points. */
public final class PointPair {
    public final Object a;
    public final Object b;

    public PointPair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

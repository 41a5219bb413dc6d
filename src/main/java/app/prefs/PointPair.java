/*
 * Holds two untyped values, fixed at construction; callers cast them back.
 */
package app.prefs;

/** Two values held together, such as a line's two end points. */
public final class PointPair {
    public final Object first;
    public final Object second;

    public PointPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

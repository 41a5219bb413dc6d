// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

/** OnSuccessListener (its short name). */
public interface c_2<T> {
    void a(T result);
}

// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

/** OnFailureListener (its short name). */
public interface b_2 {
    void a(Exception e);
}

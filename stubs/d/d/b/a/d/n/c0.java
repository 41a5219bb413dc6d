// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.d.n;

import d.d.b.a.d.m.f_2;
import d.d.b.a.k.e_2;

/** Turns a pending result into a task (its short name). */
public final class c0 {
    public c0(f_2 result, e_2<?> task, d0 resultConverter, r.b_2 statusConverter) {
    }
}

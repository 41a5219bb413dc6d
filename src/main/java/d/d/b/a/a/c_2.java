package d.d.b.a.a;

/**
 * AdRequest under the short name some files use: a plain request.
 */
public class c_2 extends AdRequest {
}

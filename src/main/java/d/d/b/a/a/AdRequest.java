package d.d.b.a.a;

/** Mobile Ads' AdRequest (c_2) under the other short name some files use. */
public class AdRequest extends c_2 {
}

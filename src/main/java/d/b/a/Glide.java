package d.b.a;

/**
 * Glide under the package some files use (members as in b_2: c = with, a = load, a = into).
 */
public final class Glide extends b_2 {
    private Glide() {
    }
}

package c.b;

/**
 * ButterKnife's DebouncingOnClickListener under the short name some files use: a = doClick.
 */
public abstract class b_2 extends DebouncingOnClickListener {
}

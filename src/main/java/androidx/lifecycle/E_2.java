package androidx.lifecycle;

/** Observer under the short name some files use: b = onChanged. */
public interface E_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}

package androidx.lifecycle;

/**
 * MutableLiveData under the short name that some files use, with their names for its calls:
 * j = setValue, h = postValue, e = observe.
 */
public class D_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void h(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** update = setValue. */
    public void update(T value) {
        setValue(value);
    }

    /** k = setValue, as other files name it. */
    public void k(T value) {
        setValue(value);
    }

    /** d = getValue, as other files name it. */
    public T d() {
        return getValue();
    }
}

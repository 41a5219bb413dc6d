package androidx.lifecycle;

/**
 * ViewModelProvider under the short name some files use: a = get.
 */
public class k0_2 extends ViewModelProvider {
    public k0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}

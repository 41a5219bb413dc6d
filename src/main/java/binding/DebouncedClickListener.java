package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under the name some bindings use (doClick as in the
 * library).
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}

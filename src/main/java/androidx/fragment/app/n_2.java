package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DialogFragment under the short name some files use, with their names for its members:
 * N0 = onCreateDialog, e0 = onAttach, g0 = onCreate, h0 = onCreateView, v0 = onViewCreated
 * (bundle first), w0 = onActivityCreated, s0 = onStart, j0 = onDestroyView (run before the
 * dialog is torn down), k0 = onDetach; P0 = setStyle (normal, with this theme),
 * G0 = setRetainInstance, N = getRetainInstance, M0 and L0 = dismiss, R0 = show,
 * E0(Bundle) = setArguments, H = requireActivity, J = requireContext,
 * I = getChildFragmentManager, L = getParentFragmentManager, P = getString, J0 = startActivity;
 * the fields z = arguments, E0 = the dialog, a0 = the view, Y = called.
 */
public class n_2 extends DialogFragment {
    public Bundle z;
    public Dialog E0;
    public View a0;
    public boolean Y;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        z = args;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        E0 = N0(savedInstanceState);
        return E0;
    }

    public Dialog N0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        e0(context);
    }

    public void e0(Context context) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g0(savedInstanceState);
    }

    public void g0(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return h0(inflater, container, savedInstanceState);
    }

    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a0 = view;
        v0(savedInstanceState, view);
    }

    public void v0(Bundle savedInstanceState, View view) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        w0(savedInstanceState);
    }

    public void w0(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        s0();
    }

    public void s0() {
    }

    @Override
    public void onDestroyView() {
        j0();
        super.onDestroyView();
    }

    public void j0() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        k0();
    }

    public void k0() {
    }

    public final void P0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    @SuppressWarnings("deprecation")
    public final void G0(boolean retain) {
        setRetainInstance(retain);
    }

    @SuppressWarnings("deprecation")
    public final boolean N() {
        return getRetainInstance();
    }

    public final void M0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void L0() {
        dismiss();
    }

    public final void R0(l0_2 manager, String tag) {
        show(manager.manager, tag);
    }

    public final void E0(Bundle args) {
        setArguments(args);
    }

    public final FragmentActivity H() {
        return requireActivity();
    }

    public final Context J() {
        return requireContext();
    }

    public final l0_2 I() {
        return new l0_2(getChildFragmentManager());
    }

    public final l0_2 L() {
        return new l0_2(getParentFragmentManager());
    }

    public final String P(int resId) {
        return getString(resId);
    }

    public final void J0(Intent intent) {
        startActivity(intent);
    }
}

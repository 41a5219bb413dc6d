package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment under the short name some files use,
 * with their names for its members:
 * e0 = onAttach, g0 = onCreate, h0 = onCreateView, v0 = onViewCreated (bundle first),
 * w0 = onActivityCreated, s0 = onStart, o0 = onResume, q0 = onPause, j0 = onDestroyView,
 * k0 = onDetach; G0 = setRetainInstance, E0 = setArguments, H = requireActivity, J = requireContext,
 * I = getChildFragmentManager, L = getParentFragmentManager, P = getString, J0 = startActivity;
 * the fields z = arguments, a0 = the view, Y = called.
 */
public class q_2 extends Fragment {
    public Bundle z;
    public View a0;
    public boolean Y;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        z = args;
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
    public void onResume() {
        super.onResume();
        o0();
    }

    public void o0() {
    }

    @Override
    public void onPause() {
        super.onPause();
        q0();
    }

    public void q0() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        j0();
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

    @SuppressWarnings("deprecation")
    public final void G0(boolean retain) {
        setRetainInstance(retain);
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

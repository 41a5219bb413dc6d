package y0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment under the short name some files use, with their names for its members:
 * L = onAttach, M = onCreate, N = onCreateView, Y = onViewCreated (bundle first), Q = onDetach,
 * t = requireActivity, v and d0 = requireContext, w = getLayoutInflater, z = getResources,
 * B = getString, m0 = startActivity.
 */
public class t_2 extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        L(context);
    }

    public void L(Context context) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return N(inflater, container, savedInstanceState);
    }

    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Y(savedInstanceState, view);
    }

    public void Y(Bundle savedInstanceState, View view) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Q();
    }

    public void Q() {
    }

    public final FragmentActivity t() {
        return requireActivity();
    }

    public final Context v() {
        return requireContext();
    }

    public final Context d0() {
        return requireContext();
    }

    public final LayoutInflater w() {
        return getLayoutInflater();
    }

    public final Resources z() {
        return getResources();
    }

    public final String B(int id) {
        return getString(id);
    }

    public final void m0(Intent intent) {
        startActivity(intent);
    }

    /** m = getViewModelStore, j = getDefaultViewModelProviderFactory. */
    public final androidx.lifecycle.ViewModelStore m() {
        return getViewModelStore();
    }

    public final androidx.lifecycle.ViewModelProvider.Factory j() {
        return getDefaultViewModelProviderFactory();
    }
}

/*
 * Keeps final references to the root LinearLayout, the secondary TextView and the CustomTitleBar,
 * plus one bindable fragment field that only the subclass's setFragment writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;

/**
 * Abstract holder for the start (consent) fragment's views. A concrete subclass fills these fields
 * from fragment_start.
 */
public abstract class FragmentStartBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * Null until setFragment, or the subclass's setVariable with id 1, supplies a fragment.
     */
    @Bindable
    public Fragment mFragment;

    /**
     * Takes the views in root, text, title-bar order and stores them as given; no null check is
     * made here.
     */
    public FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView secondaryText, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.secondaryText = secondaryText;
        this.titleBar = titleBar;
    }

    /**
     * The fragment that shows this layout; the layout binds nothing to it.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}

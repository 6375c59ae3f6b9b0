/*
 * Abstract data-binding base for the activity_privacy layout, exposing the agree button and the
 * title bar. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_privacy. When no component is given, DataBindingUtil's default
 * component is filled in, and the data-binding library picks the concrete object from that layout
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class PrivacyActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPrivacyAgree;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The two views arrive already looked up by the subclass. _localFieldCount is passed straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  public PrivacyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPrivacyAgree, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrivacyAgree = btnPrivacyAgree;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to the library rather than handled with addView here.
    return ViewDataBinding.<PrivacyActivityBinding>inflateInternal(inflater, R.layout.activity_privacy, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyActivityBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static PrivacyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from activity_privacy, since the layout id passed here
    // selects which binding the library builds for the cast.
    return (PrivacyActivityBinding)bind(component, view, R.layout.activity_privacy);
  }
}

/*
 * Abstract data-binding base for activity_server_list, exposing a frame container, left and right
 * linear layouts, two recycler views and the title bar. It declares no variables, so it only
 * carries view references into ViewDataBinding. Every inflate and bind overload passes
 * R.layout.activity_server_list to ViewDataBinding and fills in DataBindingUtil's default
 * component when none is given. The library picks the concrete object from that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class ServerListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvLove;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Views arrive already found, in this parameter order, from the subclass the library builds.
   * _localFieldCount goes straight to the base class.
   */
  public ServerListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llLeft, LinearLayout llRight, RecyclerView rvList,
      RecyclerView rvLove, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvList = rvList;
    this.rvLove = rvLove;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ServerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent is forwarded to the library rather than handled with addView here.
   */
  @NonNull
  public static ServerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ServerListActivityBinding>inflateInternal(inflater, R.layout.activity_server_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ServerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attach, so the root gets no
    // parent layout params.
    return ViewDataBinding.<ServerListActivityBinding>inflateInternal(inflater, R.layout.activity_server_list, null, false, component);
  }

  public static ServerListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_server_list, since that layout id
    // selects the binding the library returns.
    return (ServerListActivityBinding)bind(component, view, R.layout.activity_server_list);
  }
}

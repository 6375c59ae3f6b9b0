/*
 * Abstract data-binding base for activity_rate_us, giving fields for the ad container, five star
 * images, the rating row and the title bar, plus a bindable click-handler variable. The handler
 * lives in mClickHandler. getClickHandler just reads that field, while setting it is left to the
 * subclass, which also rebinds the stars. All inflate and bind overloads route through
 * ViewDataBinding with R.layout.activity_rate_us, using DataBindingUtil's default component unless
 * one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class RateUsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final CustomTitleBar titleBar;

  @Bindable
  public BackClickListener mClickHandler;

  /**
   * Views arrive already found, in this parameter order. The shown subclass takes them from fixed
   * slots of its mapped array.
   */
  public RateUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivStar4, ImageView ivStar5, LinearLayout llRateUs, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llRateUs = llRateUs;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by RateUsActivityBindingImpl, which stores the listener, marks it dirty and
   * requests a rebind so the star images pick it up.
   */
  public abstract void setClickHandler(@Nullable BackClickListener clickHandler);

  @Nullable
  public BackClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static RateUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach by way of the deprecated two-argument overload, which
    // supplies the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RateUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RateUsActivityBinding>inflateInternal(inflater, R.layout.activity_rate_us, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RateUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateUsActivityBinding>inflateInternal(inflater, R.layout.activity_rate_us, null, false, component);
  }

  public static RateUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateUsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having come from activity_rate_us, because the layout id decides which
    // binding the library returns for this cast.
    return (RateUsActivityBinding)bind(component, view, R.layout.activity_rate_us);
  }
}

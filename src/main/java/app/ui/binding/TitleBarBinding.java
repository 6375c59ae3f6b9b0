/*
 * Holds typed references to the views of the widget_title_bar layout: left, center and right
 * images, the center row, and the left and center texts. inflate builds the layout and passes its
 * root to bind. bind checks six children by id in a fixed order, stopping at the first one absent,
 * and either returns the binding or throws NullPointerException naming that id. The root itself is
 * cast to FrameLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  public TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llCenter,
      @NonNull TextView tvCenter, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llCenter = llCenter;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not turned into layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gets layout params suited to parent without attaching. Attaching
    // then happens through addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // All six views were found. The FrameLayout cast throws ClassCastException for any other
      // root type.
      return new TitleBarBinding((FrameLayout) rootView, ivCenter, ivLeft, ivRight, llCenter,
          tvCenter, tvLeft);
    }
    // Because id is set before each lookup, it names the failing view. For example, it names
    // ll_center when the three images exist but the center row does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

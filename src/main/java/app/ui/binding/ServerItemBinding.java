/*
 * Holds typed references to the flag image, selection-status image, country/city text and delay
 * text of the layer_server_item layout. inflate builds the views from that layout and passes the
 * root to bind. bind finds the four children by id in order and returns a binding, or throws
 * NullPointerException naming the first missing one. The root must be a LinearLayout, since bind
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class ServerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvCountryCity;

  @NonNull
  public final TextView tvDelayTime;

  public ServerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivSelectStatus, @NonNull TextView tvCountryCity,
      @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelectStatus = ivSelectStatus;
    this.tvCountryCity = tvCountryCity;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layer_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = rootView.findViewById(id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_country_city;
      TextView tvCountryCity = rootView.findViewById(id);
      if (tvCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = rootView.findViewById(id);
      if (tvDelayTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ServerItemBinding((LinearLayout) rootView, ivFlag, ivSelectStatus, tvCountryCity,
          tvDelayTime);
    }
    // id still holds the lookup that failed, so getResourceName gives that view's full name for
    // the message. For example, it names tv_country_city when both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

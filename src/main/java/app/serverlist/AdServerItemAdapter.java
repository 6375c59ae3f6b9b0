/*
 * Binds ServerInfo rows into the server-list layout and can also fill a native ad slot inside a
 * given view. bindItem shows a circular flag looked up in CountryFlags, the country and city, the
 * speed coloured by a 400 ms threshold and the selection icon, and posts an event when the row is
 * tapped. Native ads stay off until setAdEnabled(true). The static lastAdTime and adFirstShow are
 * shared by every instance for the whole process.
 */
package app.serverlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

import org.greenrobot.eventbus.EventBus;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.NativeAdManager;

import app.base.ui.BaseRecyclerAdapter;
import app.base.ui.EventMessage;
import app.flags.CountryFlags;

public class AdServerItemAdapter extends BaseRecyclerAdapter<ServerInfo> {

    public static final int TYPE_SERVER = 0;
    public static final int TYPE_AD = 1;
    /**
     * Cleared by the first loadNativeAd call that passes both the enabled check and the time
     * check, so only that call requests a first-time ad.
     */
    public static boolean adFirstShow = true;
    /**
     * Starts at 0, so the first call always passes the 1500 ms gap check.
     */
    public static long lastAdTime;

    public Context context;
    public boolean adEnabled;

    public AdServerItemAdapter(Context context) {
        this.adEnabled = false;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports TYPE_SERVER, so each row gets the single layout from getItemLayout.
        return TYPE_SERVER;
    }

    public void loadNativeAd(View rootView) {
        if (!adEnabled) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // For example, with lastAdTime at 1000, a call at 2000 has a gap of 1000 and returns,
        // while a call at 2600 has a gap of 1600 and proceeds.
        if (currentTime - lastAdTime < 1500) {
            return;
        }
        final boolean isFirst = adFirstShow;
        if (adFirstShow) {
            adFirstShow = false;
        }
        lastAdTime = System.currentTimeMillis();
        final FrameLayout adView = rootView.findViewById(R.id.ad_server_item_templateView);
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        NativeAdManager.showNativeAd((Activity) context, adView,
                "self_server_list_native",
                isFirst,
                new AdShowCallback() {
                    @Override
                    public void onFailed(String errorMsg) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onClick() {

                    }
                });
    }

    @Override
    public void bindItem(int position, View convertView, ServerInfo item) {
        ImageView ivFlag = convertView.findViewById(R.id.iv_flag);
        // The country is lowercased and trimmed, so " US" matches the key "us"; a null country
        // throws NullPointerException here.
        if (CountryFlags.countryFlags.containsKey(item.country.toLowerCase().trim())) {
            Glide.with(context)
                    .load(CountryFlags.countryFlags.get(item.country.toLowerCase().trim()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivFlag);
        } else {
            ivFlag.setImageResource(R.drawable.default_flag);
        }
        TextView tvCountryCity = convertView.findViewById(R.id.tv_country_city);
        tvCountryCity.setText(item.country + " " + item.city);

        TextView tvDelay = convertView.findViewById(R.id.tv_delay_time);
        tvDelay.setText(item.speed + "ms");
        // For example, speeds of 400 or 520 get the first color, and 399 gets the second.
        if (item.speed >= 400) {
            String originColor = "#FF9800";
            tvDelay.setTextColor(Color.parseColor(originColor));
        } else {
            String stableColor = "#32B16C";
            tvDelay.setTextColor(Color.parseColor(stableColor));
        }

        ImageView ivSelectStatus = convertView.findViewById(R.id.iv_select_status);
        ivSelectStatus.setImageResource(item.isSelect ? R.drawable.server_list_select : R.drawable.shape_server_list_unselect);
        // The listener is set again on each bind, replacing the previous one, so a recycled row
        // posts the item it now shows; the event carries code 103 and the ServerInfo.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage(103, item));
            }
        });
    }

    @Override
    public boolean isItemClickEnabled() {
        return true;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.layer_server_item;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }
}

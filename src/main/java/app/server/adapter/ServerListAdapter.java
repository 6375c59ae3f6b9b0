/*
 * Binds ServerInfo rows for a server list and can fill a native ad slot. bindItem shows a
 * circle-cropped flag loaded by Glide when the lowercased, trimmed country is a key in
 * CountryFlags, and a default flag otherwise. It then sets the location text, a color-coded
 * latency and a select marker, and a tap on the row posts EventMessage 104 with the item on the
 * default EventBus. showNativeAd is separate: it runs only after setShowAd(true) and is throttled
 * through static fields shared by every instance.
 */
package app.server.adapter;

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

public class ServerListAdapter extends BaseRecyclerAdapter<ServerInfo> {
    public static final int TYPE_SERVER = 0;
    public static final int TYPE_AD = 1;
    public static boolean adFirstShow = true; // 静态变量，记录是否为第一次广告
    /**
     * Time in ms of the last ad request that got past the throttle. It starts at 0, so the first
     * call passes, and because it is static it throttles all adapters together.
     */
    public static long lastAdTime;
    public Context context;
    public boolean showAd = false;

    public ServerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.layer_vip_item;
    }

    @Override
    public boolean isItemClickEnabled() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_SERVER;
    }

    @Override
    public void bindItem(int position, View itemView, ServerInfo item) {
        ImageView ivFlag = itemView.findViewById(R.id.iv_flag);
        // A country of " US " is looked up as "us", and the same normalized key is used for the
        // get below.
        if (CountryFlags.countryFlags.containsKey(item.country.toLowerCase().trim())) {
            Glide.with(context)
                    .load(CountryFlags.countryFlags.get(item.country.toLowerCase().trim()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivFlag);
        } else {
            ivFlag.setImageResource(R.drawable.default_flag);
        }
        TextView tvCountryCity = itemView.findViewById(R.id.tv_country_city);
        tvCountryCity.setText(item.country + " " + item.city);
        TextView tvDelayTime = itemView.findViewById(R.id.tv_delay_time);
        tvDelayTime.setText(item.speed + "ms");
        // 400 ms and above shows orange, so 399 is green and 400 is orange.
        if (item.speed >= 400) {
            tvDelayTime.setTextColor(Color.parseColor("#FF9800"));
        } else {
            tvDelayTime.setTextColor(Color.parseColor("#32B16C"));
        }
        ImageView ivSelectStatus = itemView.findViewById(R.id.iv_select_status);
        ivSelectStatus.setImageResource(item.isSelect ? R.drawable.server_list_select : R.drawable.shape_server_list_unselect);
        // A new listener is set on every bind, so a recycled row posts the item it currently
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage(104, item));
            }
        });
    }

    public void showNativeAd(View parentView) {
        if (!showAd) return;
        // For example, with lastAdTime at 10000, a call at 11000 returns early and a call at 11600
        // proceeds.
        if (System.currentTimeMillis() - lastAdTime < 1500) {
            return;
        }
        // adFirstShow is static and cleared by the first call that gets past the checks above.
        // Only that one call in the process passes isFirst as true.
        boolean isFirst = adFirstShow;
        if (isFirst) adFirstShow = false;
        lastAdTime = System.currentTimeMillis();
        FrameLayout nativeAdLayout = parentView.findViewById(R.id.ad_server_item_templateView);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        NativeAdManager.showNativeAd((Activity) context, nativeAdLayout, "self_vip_native", isFirst, new AdShowCallback() {
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Until this is called with true, showNativeAd returns without doing anything.
     */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}

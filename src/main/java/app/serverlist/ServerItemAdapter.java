/*
 * Binds ServerInfo rows into the server-list layout: a circular flag from CountryFlags or the
 * default flag, the country and city, the speed with a color set by a 400 ms threshold, and the
 * selection icon. Tapping a row posts EventMessage code 103 with the item on the default EventBus,
 * leaving the reaction to its subscribers.
 */
package app.serverlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

import org.greenrobot.eventbus.EventBus;

import app.base.ui.BaseRecyclerAdapter;
import app.base.ui.EventMessage;
import app.flags.CountryFlags;

public class ServerItemAdapter extends BaseRecyclerAdapter<ServerInfo> {

    public Context context;
    public ServerItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(int position, View convertView, ServerInfo item) {
        ImageView ivFlag = convertView.findViewById(R.id.iv_flag);
        // Lowercased and trimmed to match the map's keys, so "DE " finds "de"; a null country
        // throws NullPointerException.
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
        // Shown as the raw number plus "ms", so a speed of 85 displays as "85ms".
        tvDelay.setText(item.speed + "ms");
        // Speeds of 400 or above take the first color: 400 gets the first, 399 the second.
        if (item.speed >= 400) {
            String originColor = "#FF9800";
            tvDelay.setTextColor(Color.parseColor(originColor));
        } else {
            String stableColor = "#32B16C";
            tvDelay.setTextColor(Color.parseColor(stableColor));
        }

        ImageView ivSelectStatus = convertView.findViewById(R.id.iv_select_status);
        ivSelectStatus.setImageResource(item.isSelect ? R.drawable.server_list_select : R.drawable.shape_server_list_unselect);
        // Set anew on each bind so that a reused row posts the item it currently shows.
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
}

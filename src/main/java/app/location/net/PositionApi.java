/*
 * Retrofit POST to a URL given per call through @Url, parsed as PositionInfo.
 */
package app.location.net;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PositionApi {
    @POST
    Call<PositionInfo> fetchPosition(@Url String url);
}

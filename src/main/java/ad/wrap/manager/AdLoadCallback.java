/*
 * Load result callback; AdmInterstitialManager passes 4 as the type.
 */
package ad.wrap.manager;

import androidx.annotation.NonNull;

public interface AdLoadCallback {
    void onLoaded(int type);

    void onFailed(int type,@NonNull String msg);
}

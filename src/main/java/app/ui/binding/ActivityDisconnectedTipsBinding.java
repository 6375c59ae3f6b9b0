/*
 * Declares the disconnected-tips views, which the subclass receives through the constructor, and
 * the two bindable fields it reads in executeBindings. The root layout and title bar are fixed
 * once. The abstract setters must also mark their variable dirty and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.oversea.proxy.commlib.listener.BackClickListener;

import de.blinkt.openvpn.bean.ServerInfo;

/**
 * Abstract holder for the disconnected-tips screen, with two variables, serverInfo and listener,
 * whose setters the concrete subclass supplies.
 */
public abstract class ActivityDisconnectedTipsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * Read only during executeBindings; writing the field directly sets no dirty bit, so the views
     * keep the old text until some other rebind runs.
     */
    @Bindable
    public ServerInfo mServerInfo;
    @Bindable
    public BackClickListener mListener;

    public ActivityDisconnectedTipsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

    public abstract void setListener(@Nullable BackClickListener listener);
}

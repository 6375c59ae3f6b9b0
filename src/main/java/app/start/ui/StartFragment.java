/*
 * Shows the privacy prompt and turns the user's answer into EventBus messages. The title-bar back
 * button posts EventMessage 4. A tap anywhere on the root layout saves agreement in PrivacyPrefs
 * before posting EventMessage 10, so the saved flag is already set when that message is handled.
 * The end of the secondary text is a link that opens a fixed document URL.
 */
package app.start.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.self.proxy.conch.R;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.FragmentStartBinding;
import app.base.ui.BaseFragment;
import app.base.ui.EventMessage;
import com.oversea.proxy.commlib.listener.BackClickListener;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;

public class StartFragment extends BaseFragment {
    public FragmentStartBinding binding;

    @Override
    public void initViews() {
        EventTracker.trackRepeatEvent(AnalyticsEvents.initPrivacy);
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage(4));
            }
        }));
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPrefs.saveAgreed();
                EventBus.getDefault().post(new EventMessage(10));
            }
        });
        String text = getString(R.string.privacy_content_1);
        int len = text.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan();
        // The span covers the last 17 characters: for a 60-character string, that is 43 to 60. The
        // string must have at least 17 characters, since a negative start makes setSpan throw.
        spannableString.setSpan(privacyLinkSpan, len - 8 - 9, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the highlight shown on press.
        binding.secondaryText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.secondaryText.setHighlightColor(getResources().getColor(R.color.color_transparent));
        binding.secondaryText.setText(spannableString);
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), viewGroup, false);
        // Lets the layout's bindings refer to this fragment.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start;
    }

    public class PrivacyLinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            String website = "https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing";
            // Opens the document in whatever app handles ACTION_VIEW for that URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with a fixed blue and an underline.
            ds.setColor(Color.parseColor("#4071FF"));
            ds.setUnderlineText(true);
        }
    }
}

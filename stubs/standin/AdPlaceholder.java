package standin;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Part of the ad SDK stand-ins (not a real SDK): the plain view they show in place of an ad,
 * a solid block with the word AD.
 */
public class AdPlaceholder {
    public static View addTo(ViewGroup container, int color, View.OnClickListener onClick) {
        TextView adView = new TextView(container.getContext());
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(color);
        adView.setOnClickListener(onClick);
        container.addView(adView);
        return adView;
    }
}

/* Stand-in for androidx's ContentInfoCompat.Compat: read access to a wrapped ContentInfo. */
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoView {
    int getSource();

    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();
}

// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
	void onVideoStart();

	void onVideoPause();

	void onVideoPlay();

	void onVideoCompletion();

	void onVideoError(VivoAdError vivoAdError);

	void onVideoCached();
}

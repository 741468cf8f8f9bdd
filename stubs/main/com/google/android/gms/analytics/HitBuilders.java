/* Stand-in for Google Analytics' hit builders: the screen view hit the project sends. */
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public final class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			return Collections.singletonMap("hitType", "appview");
		}
	}
}

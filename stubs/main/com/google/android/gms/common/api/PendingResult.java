/* Stand-in for Play services' pending result, answered at once. */
package com.google.android.gms.common.api;

public interface PendingResult<R> {
	R await();
}

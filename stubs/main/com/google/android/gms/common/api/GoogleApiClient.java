/*
 * Stand-in for Play services' API client. No sign-in service is reached: connect() signs the
 * stand-in's one player in at once and tells the callbacks; failures come only from tests.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final ConnectionCallbacks callbacks;
		private final List<String> apis = new ArrayList<String>();

		/**
		 * The context and failure listener are dropped here, so onConnectionFailed is never called
		 * by the client, unlike Play services.
		 */
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
			this.callbacks = callbacks;
		}

		public Builder addApi(String api) {
			apis.add(api);
			return this;
		}

		public GoogleApiClient build() {
			Log.d("GoogleApiClient", "build " + apis);
			return new GoogleApiClient(callbacks);
		}
	}

	private final ConnectionCallbacks callbacks;
	private boolean connected;

	private GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Calls onConnected at once with a null hint, where Play services connects asynchronously.
	 */
	public void connect() {
		if (!connected) {
			connected = true;
			Log.d("GoogleApiClient", "connect: signed in");
			callbacks.onConnected(null);
		}
	}

	public void disconnect() {
		connected = false;
		Log.d("GoogleApiClient", "disconnect");
	}

	public boolean isConnected() {
		return connected;
	}

	public void reconnect() {
		disconnect();
		connect();
	}
}

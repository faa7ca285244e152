/* Stand-in for Google Play services' GoogleApiClient: starts disconnected; connect() connects only while the player is
 * signed in to Play Games ({@link #signedIn}: never, unless a test's own call says so), and onConnected is then posted
 * on the main looper. No network calls. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<ConnectionCallbacks> connectionCallbacks;
	private boolean connected;
	/** Whether the player is signed in on this device; only a test sets it. */
	public static boolean signedIn;

	GoogleApiClient (Builder builder) {
		connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
	}

	public boolean isConnected () {
		return connected;
	}

	public void connect () {
		if (connected || !signedIn) return;
		connected = true;
		handler.post(new Runnable() {
			public void run () {
				if (!connected) return;
				for (ConnectionCallbacks callbacks : connectionCallbacks)
					callbacks.onConnected(null);
			}
		});
	}

	public interface ConnectionCallbacks {
		void onConnected (Bundle connectionHint);

		void onConnectionSuspended (int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed (com.google.android.gms.common.ConnectionResult result);
	}

	public static final class Builder {
		final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();

		public Builder (Context context) {
		}

		public Builder addConnectionCallbacks (ConnectionCallbacks callbacks) {
			connectionCallbacks.add(callbacks);
			return this;
		}

		/** Never called back: no connection fails here. */
		public Builder addOnConnectionFailedListener (OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi (Api api) {
			return this;
		}

		public Builder addScope (Scope scope) {
			return this;
		}

		public GoogleApiClient build () {
			return new GoogleApiClient(this);
		}
	}
}

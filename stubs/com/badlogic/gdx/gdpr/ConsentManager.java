/* Stand-in for GDPRDialog's GDPR singleton: keeps the consent in SharedPreferences (file "gdpr_consent", key
 * "consent_status" = a ConsentStatus name); an unknown consent is asked once through an AlertDialog that works on a
 * plain Activity, a stored one is reported at once. Synchronous, offline: no location check, no network calls. */
package com.badlogic.gdx.gdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.badlogic.gdx.gdpr.data.ConsentLocation;
import com.badlogic.gdx.gdpr.data.ConsentResult;

public class ConsentManager {
	public static final String PREFS_NAME = "gdpr_consent";
	public static final String KEY_CONSENT_STATUS = "consent_status";
	private static final String TAG = "ConsentManager";

	private static final ConsentManager instance = new ConsentManager();

	private Context context;
	private LogListener logger;
	private AlertDialog dialog;
	private Activity dialogActivity;

	private ConsentManager () {
	}

	public static ConsentManager getInstance () {
		return instance;
	}

	public ConsentManager init (Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		return this;
	}

	public void setLogger (LogListener logger) {
		this.logger = logger;
	}

	/** The stored consent; UNKNOWN before a choice was made (never null). */
	public ConsentInfo getConsentInfo () {
		if (context == null) return new ConsentInfo(ConsentStatus.UNKNOWN);
		String stored = prefs().getString(KEY_CONSENT_STATUS, null);
		if (stored != null) {
			for (ConsentStatus status : ConsentStatus.values())
				if (status.name().equals(stored)) return new ConsentInfo(status);
			if (logger != null) logger.error(TAG, "unknown stored consent: " + stored, null);
		}
		return new ConsentInfo(ConsentStatus.UNKNOWN);
	}

	/** Reports a stored consent through onConsentInfoUpdate(info, false), or asks for it through
	 * onConsentNeedsToBeRequested when it is unknown. */
	public <T extends Activity & ConsentListener> void checkIfNeedsToBeShown (T activity, GDPRSetup setup) {
		if (context == null) init(activity);
		ConsentInfo info = getConsentInfo();
		if (info.getConsentStatus() == ConsentStatus.UNKNOWN) {
			debug("consent is unknown, it needs to be requested");
			activity.onConsentNeedsToBeRequested(new ConsentResult(ConsentLocation.UNDEFINED));
		} else {
			debug("stored consent: " + info.getConsentStatus());
			activity.onConsentInfoUpdate(info, false);
		}
	}

	/** Shows the consent dialog; each button stores its choice and reports onConsentInfoUpdate(info, true). */
	public <T extends Activity & ConsentListener> void showDialog (final T activity, GDPRSetup setup, ConsentLocation location) {
		if (activity.isFinishing() || (dialog != null && dialogActivity == activity && dialog.isShowing())) return;
		if (context == null) init(activity);
		dialogActivity = activity;
		dialog = new AlertDialog.Builder(activity).setTitle("Your privacy").setMessage(message(setup))
			.setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
				public void onClick (DialogInterface d, int which) {
					choose(activity, ConsentStatus.PERSONALIZED);
				}
			}).setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
				public void onClick (DialogInterface d, int which) {
					choose(activity, ConsentStatus.NON_PERSONALIZED);
				}
			}).setCancelable(false).create();
		dialog.show();
		debug("consent dialog shown (location " + location + ")");
	}

	void choose (ConsentListener listener, ConsentStatus status) {
		prefs().edit().putString(KEY_CONSENT_STATUS, status.name()).commit();
		dialog = null;
		dialogActivity = null;
		debug("consent chosen: " + status);
		listener.onConsentInfoUpdate(new ConsentInfo(status), true);
	}

	private String message (GDPRSetup setup) {
		StringBuilder names = new StringBuilder();
		if (setup != null && setup.networks != null) {
			for (ConsentNetworks.Network network : setup.networks) {
				if (names.length() > 0) names.append(", ");
				names.append(network.name);
			}
		}
		StringBuilder text = new StringBuilder("We and our partners");
		if (names.length() > 0) text.append(" (").append(names).append(")");
		text.append(" use data to show ads. May they show you personalised ads?");
		if (setup != null && setup.privacyPolicy != null && setup.privacyPolicy.length() > 0)
			text.append("\n\nPrivacy policy: ").append(setup.privacyPolicy);
		if (setup != null && setup.explicitAgeConfirmation) text.append("\n\nBy choosing you confirm that you are 16 or older.");
		return text.toString();
	}

	private SharedPreferences prefs () {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void debug (String message) {
		if (logger != null) logger.debug(TAG, message);
	}

	public interface ConsentListener {
		void onConsentInfoUpdate (ConsentInfo consentInfo, boolean isNewState);

		void onConsentNeedsToBeRequested (ConsentResult consentResult);
	}

	public interface LogListener {
		void debug (String tag, String message);

		void error (String tag, String message, Throwable exception);
	}
}

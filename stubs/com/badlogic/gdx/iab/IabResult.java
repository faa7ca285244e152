/* Stand-in for the IabHelper family's IabResult (Google's TrivialDrive sample): a billing response code and message. */
package com.badlogic.gdx.iab;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult (int response, String message) {
		this.response = response;
		this.message = message + " (response: " + response + ")";
	}

	public boolean isSuccess () {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure () {
		return !isSuccess();
	}

	public String toString () {
		return "IabResult: " + message;
	}
}

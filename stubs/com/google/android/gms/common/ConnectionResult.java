/* Stand-in for Google Play services' ConnectionResult: the type of a failed connection's result; nothing here creates
 * one, as no client here fails to connect. */
package com.google.android.gms.common;

public final class ConnectionResult {
}

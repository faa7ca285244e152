/* Stand-in for Google Play services' Api: the type of an API a GoogleApiClient is built with; it holds nothing. */
package com.google.android.gms.common.api;

public final class Api {
}

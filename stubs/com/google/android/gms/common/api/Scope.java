/* Stand-in for Google Play services' Scope: the type of an OAuth scope a GoogleApiClient asks for; it holds nothing. */
package com.google.android.gms.common.api;

public final class Scope {
}

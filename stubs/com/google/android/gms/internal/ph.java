// Stand-in for an internal type of Google Play services, only so ImageManager compiles.
package com.google.android.gms.internal;

public final class ph {
}

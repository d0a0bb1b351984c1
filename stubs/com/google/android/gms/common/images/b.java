// Stand-in for an internal type of Google Play services images, only so ImageManager compiles.
package com.google.android.gms.common.images;

final class b {
}

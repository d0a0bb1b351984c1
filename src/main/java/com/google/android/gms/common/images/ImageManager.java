/*
 * Only holds state: a static lock object and set shared across all instances, plus each instance's
 * context, executor service, handler and three untyped maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ph;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {

    static final Object a = new Object();
    static HashSet b = new HashSet();
    Context c;
    ExecutorService e;
    Handler d;
    ph g;
    Map h;
    Map i;
    Map j;
    b f;
}

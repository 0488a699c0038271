/*
 * Loads the native library iwcore once, when the class is first initialized, and exposes four
 * static native methods that are implemented inside that library.
 */
package com.health.aimanager.iwenyan.util;

import android.content.Context;

public final class Nx {
	static {
		System.loadLibrary("iwcore");
	}

	public static native void init(android.content.Context context);

	public static native String dec(int ver, String seedMaterial, String source);

	public static native String enc(int ver, int alg, String seedMaterial, String clear);

	public static native byte[] decCbc(byte[] cipher);
}

package com.dradara.sami.meta;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}

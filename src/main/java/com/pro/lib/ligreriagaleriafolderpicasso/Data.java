package com.pro.lib.ligreriagaleriafolderpicasso;

/**
 * Holder with no instances. The private constructor blocks creation.
 */
final class Data {
	// Don't allow instantiation
	private Data() {
	}
}

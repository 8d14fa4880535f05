package com.gs.core.audioservice;

/**
 * Phone state values. They run from 4 to 6 and must stay distinct from each other.
 */
public class AlpacaAudioManager {
	public static final String TAG = "AlpacaAudioManager";

	/* Phone state definition  */
	/** @hide normal audio mode: not ringing and no call established */
	public static final int MODE_NO_CALL = 4;
	/** @hide incoming ring */
	public static final int MODE_IN_RING = 5;
	/** @hide in call */
	public static final int MODE_NO_RING = 6;
}

/*
 * Two static helpers: a random integer between inclusive bounds, drawn from a new Random on every
 * call, and a short toast.
 */
package com.ixtavex.mechanic.dictionary;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {
	
	/**
	 * Example: getRandom(0, 3) calls nextInt(4), giving 0 to 3; a _max below _min gives nextInt a
	 * bound of zero or less, which throws.
	 */
	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}

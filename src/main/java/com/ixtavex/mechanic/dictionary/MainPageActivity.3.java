package com.ixtavex.mechanic.dictionary;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class MainPageActivity extends AppCompatActivity {
	
	private String colorPrimary = "";
	private String colorPrimaryDark = "";
	private String ColorText = "";
	private String ColorTextToo = "";

	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	private Intent i = new Intent();
	private Intent more = new Intent();
	private Intent email = new Intent();
	private Intent apps = new Intent();
	private SharedPreferences data;
	private AlertDialog.Builder feedback;
	
	
	public void _Rate_Apps() {
		// The intent field is reused, so each call overwrites its action and data. startActivity
		// throws ActivityNotFoundException when nothing can handle the link.
		apps.setAction(Intent.ACTION_VIEW);
		apps.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixtavex.mechanic.dictionary"));
		startActivity(apps);
	}
	
	
	public void _More_Apps() {
		more.setAction(Intent.ACTION_VIEW);
		more.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
		startActivity(more);
	}
	
	
	public void _ButtomSheet() {
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
		View bottomSheetView = getLayoutInflater().inflate(R.layout.buttom_sheet, null);
		bottomSheetDialog.setContentView(bottomSheetView);
		View parentLayout = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
		// Clears the sheet container's own background so the corners of the inflated card show
		// through.
		parentLayout.setBackgroundResource(android.R.color.transparent);
		
		final TextView t1 = bottomSheetView.findViewById(R.id.t1);
		final TextView t2 = bottomSheetView.findViewById(R.id.t2);
		final TextView t3 = bottomSheetView.findViewById(R.id.t3);
		final TextView t4 = bottomSheetView.findViewById(R.id.t4);
		final TextView t5 = bottomSheetView.findViewById(R.id.t5);
		final TextView t6 = bottomSheetView.findViewById(R.id.t6);
		final TextView txt = bottomSheetView.findViewById(R.id.t7);
		final TextView t_too = bottomSheetView.findViewById(R.id.t8);
		final LinearLayout b1 = bottomSheetView.findViewById(R.id.b1);
		final LinearLayout b2 = bottomSheetView.findViewById(R.id.b2);
		final LinearLayout b3 = bottomSheetView.findViewById(R.id.b3);
		final LinearLayout b4 = bottomSheetView.findViewById(R.id.b4);
		final LinearLayout b5 = bottomSheetView.findViewById(R.id.b5);
		final LinearLayout shadow = bottomSheetView.findViewById(R.id.linear17);
		final LinearLayout real = bottomSheetView.findViewById(R.id.linear23);
		final LinearLayout red = bottomSheetView.findViewById(R.id.bg);
		
		// A style argument of 0 asks for the normal style and 1 for bold. Every label reloads its
		// font from assets on each call.
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), 0);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), 0);
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), 0);
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), 0);
		t5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), 0);
		t6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hind_siliguri_semibold.ttf"), 1);
		txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/solaimanlipi.ttf"), 0);
		
		// Color.parseColor throws on an empty or malformed string. The four color fields start as
		// "", so they must hold valid hex colors before this sheet is opened. The data preferences
		// must also be assigned by then.
		if (data.getString("theme", "").equals("theme4")) {
			// In theme4, labels t1 to t5 use ColorTextToo. Every other theme, including a missing
			// value, gives all labels ColorText; buttons and cards are styled the same in every
			// branch.
			_rippleRoundStroke(b1, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b2, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b3, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b4, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b5, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_CardStyle(real, 2, 30, "#E0E0E0", true);
			_CardStyle(shadow, 0, 30, "#F44336", false);
			_CardStyle(red, 0, 30, colorPrimary, false);
			t1.setTextColor(Color.parseColor(ColorTextToo));
			t2.setTextColor(Color.parseColor(ColorTextToo));
			t3.setTextColor(Color.parseColor(ColorTextToo));
			t4.setTextColor(Color.parseColor(ColorTextToo));
			t5.setTextColor(Color.parseColor(ColorTextToo));
			t6.setTextColor(Color.parseColor(ColorText));
			txt.setTextColor(Color.parseColor(ColorText));
			t_too.setTextColor(Color.parseColor(ColorText));
		}
		else {
			if (data.getString("theme", "").equals("theme3")) {
				_rippleRoundStroke(b1, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
				_rippleRoundStroke(b2, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
				_rippleRoundStroke(b3, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
				_rippleRoundStroke(b4, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
				_rippleRoundStroke(b5, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
				_CardStyle(real, 2, 30, "#E0E0E0", true);
				_CardStyle(shadow, 0, 30, "#F44336", false);
				_CardStyle(red, 0, 30, colorPrimary, false);
				t1.setTextColor(Color.parseColor(ColorText));
				t2.setTextColor(Color.parseColor(ColorText));
				t3.setTextColor(Color.parseColor(ColorText));
				t4.setTextColor(Color.parseColor(ColorText));
				t5.setTextColor(Color.parseColor(ColorText));
				t6.setTextColor(Color.parseColor(ColorText));
				txt.setTextColor(Color.parseColor(ColorText));
				t_too.setTextColor(Color.parseColor(ColorText));
			}
			else {
				if (data.getString("theme", "").equals("theme2")) {
					_rippleRoundStroke(b1, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b2, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b3, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b4, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b5, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_CardStyle(real, 2, 30, "#E0E0E0", true);
					_CardStyle(shadow, 0, 30, "#F44336", false);
					_CardStyle(red, 0, 30, colorPrimary, false);
					t1.setTextColor(Color.parseColor(ColorText));
					t2.setTextColor(Color.parseColor(ColorText));
					t3.setTextColor(Color.parseColor(ColorText));
					t4.setTextColor(Color.parseColor(ColorText));
					t5.setTextColor(Color.parseColor(ColorText));
					t6.setTextColor(Color.parseColor(ColorText));
					txt.setTextColor(Color.parseColor(ColorText));
					t_too.setTextColor(Color.parseColor(ColorText));
				}
				else {
					_rippleRoundStroke(b1, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b2, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b3, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b4, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_rippleRoundStroke(b5, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
					_CardStyle(real, 2, 30, "#E0E0E0", true);
					_CardStyle(shadow, 0, 30, "#F44336", false);
					_CardStyle(red, 0, 30, colorPrimary, false);
					t1.setTextColor(Color.parseColor(ColorText));
					t2.setTextColor(Color.parseColor(ColorText));
					t3.setTextColor(Color.parseColor(ColorText));
					t4.setTextColor(Color.parseColor(ColorText));
					t5.setTextColor(Color.parseColor(ColorText));
					t6.setTextColor(Color.parseColor(ColorText));
					txt.setTextColor(Color.parseColor(ColorText));
					t_too.setTextColor(Color.parseColor(ColorText));
				}
			}
		}
		// Both views are styled above and then hidden.
		txt.setVisibility(View.GONE);
		shadow.setVisibility(View.GONE);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rate and share close the sheet first. Feedback, more apps and back leave it open
				// underneath.
				bottomSheetDialog.dismiss();
				_Rate_Apps();
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_Feedback();
			}
		});
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomSheetDialog.dismiss();
				_Share();
			}
		});
		b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_More_Apps();
			}
		});
		b5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_BackPress();
			}
		});
		bottomSheetDialog.setCancelable(true);
		bottomSheetDialog.show();
	}
	
	
	public void _Feedback() {
		// Switches the activity theme before the feedback dialog is built, so the builder's dialog
		// picks up the light Material look. The feedback builder must already exist; each call
		// sets its title, message and positive button again and shows a new dialog.
		setTheme(android.R.style.Theme_Material_Light);
		_setDialogFont(feedback, "Feedback", "If you have any query regarding this application please Informed us, we will glad to hear your feedback.", "solaimanlipi.ttf");
		feedback.setPositiveButton("Email Us", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface _dialog, int _which) {
				email.setAction(Intent.ACTION_VIEW);
				String _subject = "Feedback regarding Mechanic Dictionary";
				String _url = "feedback@dictionary-app.example";
				// Builds "mailto:<address>?subject=<subject>" by plain concatenation. The subject
				// is not encoded, so its spaces go into the URI as they are.
				email.setData(Uri.parse("mailto:".concat(_url.concat("?subject=".concat(_subject)))));
				startActivity(email); }});
		feedback.create().show();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive and _max must be at least _min, because nextInt needs a
		// positive bound. For example, min 3 and max 5 gives nextInt(3) + 3, which is 3 to 5.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<>();
		// This is null unless the list uses a choice mode. It can also hold entries set to false
		// for positions that were unchecked, so only true values are kept, as positions converted
		// to double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		int _iii = 0;
		for (_iii = 0; _iii < _arr.size(); _iii++) {
			if (_arr.valueAt(_iii)) {
				_result.add((double)_arr.keyAt(_iii));
			}
		}
		return _result;
	}
	
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels for the screen density. For example, 16 dp at density 2.0 gives
		// 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	public static class CircleDrawables
	{
		public static Drawable getSelectableDrawableFor(int color) 
		{
			// Before Lollipop there is no RippleDrawable, so a state list stands in for it. The
			// first matching state wins, so pressed must come before focused, and the empty
			// default state must come last.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                final StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#ffffff")));
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.parseColor("#00ffffff")));
                stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00ffffff")));
                return stateListDrawable;
            }

            final ColorStateList colorStateList = ColorStateList.valueOf(color);
            final ColorDrawable rippleMask = new ColorDrawable(Color.parseColor("#00ffffff"));
            final Drawable rippleColor = getRippleColor(color);
            // The ripple uses the given color; the rounded shape filled with that color is the
            // content layer.
            return new RippleDrawable(colorStateList, rippleMask, rippleColor);
        }
		
		private static Drawable getRippleColor(int color) {
            final float[] radiusArray = new float[180];
            // Every corner radius is 80 px, so the shape draws as a pill or circle for small
            // views.
            Arrays.fill(radiusArray, 80);
            final RoundRectShape roundRectShape = new RoundRectShape(radiusArray, null, null);
            final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(color);
            return shapeDrawable;
        }
		 
        private static int lightenOrDarken(int color, double fraction) 
		{
			// Lightens when canLighten holds, otherwise darkens by the same fraction. Alpha is
			// carried over unchanged either way.
			return canLighten(color, fraction) ? lighten(color, fraction) : darken(color, fraction);
        }
		
        private static int lighten(int color, double fraction)
		{
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			red = lightenColor(red, fraction);
			green = lightenColor(green, fraction);
			blue = lightenColor(blue, fraction);
			int alpha = Color.alpha(color);

			return Color.argb(alpha, red, green, blue);
        }

        private static int darken(int color, double fraction) 
		{
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			red = darkenColor(red, fraction);
			green = darkenColor(green, fraction);
			blue = darkenColor(blue, fraction);
			int alpha = Color.alpha(color);

			return Color.argb(alpha, red, green, blue);
        }

        private static boolean canLighten(int color, double fraction) 
		{
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			return canLightenComponent(red, fraction) && canLightenComponent(green, fraction) && canLightenComponent(blue, fraction);
        }

        private static boolean canLightenComponent(int colorComponent, double fraction) 
		{
			int red = Color.red(colorComponent);
			int green = Color.green(colorComponent);
			int blue = Color.blue(colorComponent);
			return (red + (red * fraction) < 255) && (green + (green * fraction) < 255) && (blue + (blue * fraction) < 255);
        }

        private static int darkenColor(int color, double fraction)
		{
			// Scales the channel down and clamps it at 0. For example, 200 with 0.25 gives 150.
			return (int) Math.max(color - (color * fraction), 0);
        }

        private static int lightenColor(int color, double fraction)
		{
			// Scales the channel up and clamps it at 255. For example, 200 with 0.5 gives 300,
			// which is clamped to 255.
			return (int) Math.min(color + (color * fraction), 255);
        }
	}
	
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses the recycled row when the list passes one in, and only inflates when it is
			// null.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.custom_too, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview_heading = (TextView) _view.findViewById(R.id.textview_heading);
			
			// The text is read from map_list by position, not from _data. Each entry needs a
			// "dic_word" value, or toString throws.
			textview_heading.setText(map_list.get((int)_position).get("dic_word").toString());
			// This runs on every bind, so recycled rows animate again when they scroll back in.
			_ComingAnimation(linear1, 200);
			// theme3 uses white headings. Every other theme, including an unset one, uses black.
			if (data.getString("theme", "").equals("theme3")) {
				textview_heading.setTextColor(0xFFFFFFFF);
			}
			else {
				if (data.getString("theme", "").equals("theme2")) {
					textview_heading.setTextColor(0xFF000000);
				}
				else {
					textview_heading.setTextColor(0xFF000000);
				}
			}
			
			return _view;
		}
	}
	
	public class TypefaceSpan extends MetricAffectingSpan {
		/** An <code>LruCache</code> for previously loaded typefaces. */
		private LruCache<String, Typeface> sTypefaceCache =
				new LruCache<String, Typeface>(12);

		private Typeface mTypeface;

		/**
		 * Load the {@link Typeface} from the app's font assets.
		 */
		public TypefaceSpan(Context context, String typefaceName) {
			// createFromAsset below throws if assets/fonts/<name> does not exist.
			mTypeface = sTypefaceCache.get(typefaceName);

			if (mTypeface == null) {
				mTypeface = Typeface.createFromAsset(context.getApplicationContext()
						.getAssets(), String.format("fonts/%s", typefaceName));

				// Cache the loaded Typeface
				sTypefaceCache.put(typefaceName, mTypeface);
			}
		}

		@Override
		public void updateMeasureState(TextPaint p) {
			// Measure and draw must set the same typeface and flags. Otherwise the measured width
			// would not match the drawn glyphs.
			p.setTypeface(mTypeface);
			p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			tp.setTypeface(mTypeface);
			tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
	}
}

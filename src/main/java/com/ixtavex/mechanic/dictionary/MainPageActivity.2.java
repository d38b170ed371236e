package com.ixtavex.mechanic.dictionary;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainPageActivity extends AppCompatActivity {

	private Timer _timer = new Timer();

	private LinearLayout linear_main;
	private LinearLayout linear_toolbar;
	private ImageView imageview_menu;
	private TextView textview1;
	private LinearLayout linear_menubar;
	private LinearLayout linear6;
	private ListView listview1;
	private AdView adview1;
	private ImageView imageview_share;
	private ImageView imageview_exit;
	private ImageView imageview_more;
	private TextView textview6;
	private ImageView imageview_ratings;
	private ImageView imageview_feedback;
	private ImageView imageview_drawer;
	private ScrollView _drawer_vscroll1;
	private TextView textview4;
	private LinearLayout theme3_button;
	private LinearLayout theme2_button;
	private LinearLayout theme1_button;
	private TextView _drawer_textview2;
	private TextView _drawer_textview4;
	private TextView textview2;
	private TextView textview3;
	private TextView textview5;
	private TextView _drawer_textview1;
	private ImageView imageview_search;
	private ImageView imageview_search_can;
	private EditText edittext_search;
	private InterstitialAd interstitial;
	
	private TimerTask tmr;
	private SharedPreferences data;
	private FullScreenContentCallback _interstitial_full_screen_content_callback;
	
	private String aa = "";
	private String bb = "";
	private String code = "";
	private String fontName = "";
	private String endStr = "";
	private double num = 0;
	private String saved = "";
	private double length = 0;
	private String Json_Str = "";
	private String colorPrimary = "";
	private String colorPrimaryDark = "";
	private String ColorText = "";
	private String Counts = "";
	private String ColorTextToo = "";
	
	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	
	private Intent i = new Intent();
	private Intent rate = new Intent();
	private Intent dev = new Intent();
	
	/**
	 * The interstitial is shown from onStart, so the check runs on every return to this screen,
	 * not only on first launch.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The interstitial is shown only when the random value is exactly 2 and an ad has been
		// loaded. The callback is attached before show() so it receives the events of this
		// showing.
		if (SketchwareUtil.getRandom((int)(0), (int)(3)) == 2) {
			if (interstitial != null) {
				interstitial.setFullScreenContentCallback(_interstitial_full_screen_content_callback);
			}
			if (interstitial != null) {
				interstitial.show(this);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// AdView lifecycle calls are forwarded only when the view has been bound.
		if (adview1 != null) {
			adview1.destroy();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (adview1 != null) {
			adview1.pause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adview1 != null) {
			adview1.resume();
		}
	}
	
	
	/**
	 * Color.parseColor accepts only forms such as #RRGGBB or #AARRGGBB and throws
	 * IllegalArgumentException otherwise. The radius is truncated, so 10.7 becomes 10.
	 */
	public void _radius(final View _view, final String _color, final double _rad) {
		android.graphics.drawable.GradientDrawable ab = new android.graphics.drawable.GradientDrawable();
		ab.setColor(Color.parseColor(_color));
		ab.setCornerRadius((int)_rad);
		_view.setBackground(ab);
	}
	
	
	/**
	 * An empty title or message is left unset on the builder, while null throws
	 * NullPointerException. _fontPath is a file name under the assets folder fonts/.
	 */
	public void _setDialogFont(final AlertDialog.Builder _dialog, final String _title, final String _message, final String _fontPath) {
		if (!_title.equals("")) {
			SpannableString spannableString = new SpannableString(_title);
			spannableString.setSpan(new TypefaceSpan(this, _fontPath), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			_dialog.setTitle(spannableString);
		}
		if (!_message.equals("")) {
			SpannableString spannableString = new SpannableString(_message);
			spannableString.setSpan(new TypefaceSpan(this, _fontPath), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			_dialog.setMessage(spannableString);
		}
	}
	/**
	 * Applies an asset font to a span of text. Loaded typefaces are kept in an LRU cache of up to
	 * 12 entries, keyed by file name.
	 */
	public class TypefaceSpan extends MetricAffectingSpan {

		private LruCache<String, Typeface> sTypefaceCache =
		new LruCache<String, Typeface>(12);

		private Typeface mTypeface;

		public TypefaceSpan(Context context, String typefaceName) {
			mTypeface = sTypefaceCache.get(typefaceName);

			if (mTypeface == null) {
				// Typeface.createFromAsset throws if fonts/<name> does not exist.
				mTypeface = Typeface.createFromAsset(context.getApplicationContext()
				.getAssets(), String.format("fonts/%s", typefaceName));

				sTypefaceCache.put(typefaceName, mTypeface);
			}
		}

		/**
		 * The typeface is set for both measuring and drawing, so the laid-out width matches the
		 * glyphs drawn. The subpixel flag is ORed in, so existing paint flags are kept.
		 */
		@Override
		public void updateMeasureState(TextPaint p) {
			p.setTypeface(mTypeface);
			p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}@Override
		public void updateDrawState(TextPaint tp) {
			tp.setTypeface(mTypeface);
			tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
	}
	
	
	public void _Share() {
		aa = "Mechanic Dictionary is an essential application for all. This is very good app and i also use it. You can download it from the link given below :";
		bb = "https://play.google.com/store/apps/developer?id=com.ixtavex.mechanic.dictionary";
		// The message and link are separated by a blank line.
		code = aa.concat("\n\n".concat(bb));
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,code);
		share.putExtra(Intent.EXTRA_SUBJECT, "Mechanic Dictionary");
		startActivity(Intent.createChooser(share, "Share App using"));
	}
	
	
	public void _Card_View(final View _view, final double _radius, final String _color, final double _elevation, final double _strokeSize, final String _strokeColour) {
		// A stroke size of exactly 0 skips the border. Other widths are cut to whole pixels, so
		// 1.5 becomes 1.
		if (_strokeSize == 0) {
			android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			gradientDrawable.setCornerRadius((float)_radius);
			// The '#' is stripped and added again, so both "FF0000" and "#FF0000" parse.
			gradientDrawable.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));
			_view.setBackground(gradientDrawable);
			_view.setElevation((float)_elevation);
		}
		else {
			android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			gradientDrawable.setStroke((int)_strokeSize, Color.parseColor("#".concat(_strokeColour.replace("#", ""))));
			gradientDrawable.setCornerRadius((float)_radius);
			gradientDrawable.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));
			_view.setBackground(gradientDrawable);
			_view.setElevation((float)_elevation);
		}
	}
	
	
	public void _changeActivityFont(final String _font) {
		// For example, "roboto" becomes fonts/roboto.ttf.
		fontName = "fonts/".concat(_font.concat(".ttf"));
		overrideFonts(this, this.getWindow().getDecorView());
	}
	/**
	 * fontName must already be set, because every recursive call reads that field. The font is
	 * loaded before any child is visited. If the asset is missing, the root call throws, so the
	 * message appears once and no child view is changed.
	 */
	private void overrideFonts(final Context _context, final View _v) {
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), fontName);
			if (_v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) _v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					overrideFonts(_context, vg.getChildAt(i));
				}
			} else if (_v instanceof TextView) {
				((TextView) _v).setTypeface(font);
			}
			else if (_v instanceof EditText ) {
				((EditText) _v).setTypeface(font);
			}
			else if (_v instanceof Button ) {
				((Button) _v).setTypeface(font);
			}
			
		} catch (Exception e) {
			SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
	
	
	public void _Extra() {
		_Text_List();
	}
	
	
	public void _Corner_Radius(final View _view, final String _color, final double _rad1, final double _rad2, final double _rad3, final double _rad4) {
		android.graphics.drawable.GradientDrawable _bg = new android.graphics.drawable.GradientDrawable();
		_bg.setColor(Color.parseColor(_color));
		// The radii go in x,y pairs clockwise from the top-left: top-left, top-right,
		// bottom-right, bottom-left. Each corner gets equal x and y, so every corner is circular.
		float[] rad = new float[8];
		// Each radius is truncated to an int before storing, so 4.8 becomes 4.
		rad[0]=(int)_rad1;
		rad[1]=(int)_rad1;
		rad[2]=(int)_rad2;
		rad[3]=(int)_rad2;
		rad[4]=(int)_rad3;
		rad[5]=(int)_rad3;
		rad[6]=(int)_rad4;
		rad[7]=(int)_rad4;
		_bg.setCornerRadii(rad);
		_view.setBackground(_bg);
	}
	
	
	/**
	 * Types _Text into _tw one character per tick. The text, counter and task are kept in fields,
	 * so starting a new effect resets the progress that any running task reads. With an empty
	 * _Text, the first tick only cancels the task.
	 */
	public void _TypeWriterEffect(final String _Text, final TextView _tw, final double _Time) {
		endStr = "";
		num = 0;
		tmr = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ((num != _Text.length()) ) {
							char c = (_Text+"").charAt((int)num);
							endStr = endStr+c;
							_tw.setText(endStr);
							num++;
						}
						else {
							// This cancels whichever task is stored in tmr when the tick runs, not
							// necessarily the task this runnable came from.
							tmr.cancel();
						}
					}
				});
			}
		};
		// The first tick and each later tick come _Time milliseconds apart. Timer rejects a period
		// of zero or less, so any _Time below 1 (cast to 0) throws IllegalArgumentException.
		_timer.scheduleAtFixedRate(tmr, (int)(_Time), (int)(_Time));
	}
	
	
	public void _ComingAnimation(final View _view, final double _value) {
		android.view.animation.Animation slide;
		slide = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
		slide.setDuration((int)_value);
		_view.startAnimation(slide);
	}
	
	
	public void _CardStyle(final View _view, final double _elevation, final double _borderRadius, final String _bg_color, final boolean _ripple) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_bg_color));
		gd.setCornerRadius((int)_borderRadius);
		_view.setBackground(gd);
		// Elevation exists only from API 21 on, so older devices get the rounded background
		// without a shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_view.setElevation((int)_elevation);
		}
		if (_ripple) {
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View _view, MotionEvent _event) {
					int action = _event.getAction();
					switch (action) {
						// Pressing shrinks the view to 90% over 100 ms, and releasing restores it
						// to full size.
						case MotionEvent.ACTION_DOWN:  {
							ObjectAnimator anm = new ObjectAnimator();
							anm.setTarget(_view);
							anm.setPropertyName("scaleX");
							anm.setFloatValues(0.9f);
							anm.setDuration(100);
							anm.start();
							ObjectAnimator anm1 = new ObjectAnimator();
							anm1.setTarget(_view);
							anm1.setPropertyName("scaleY");
							anm1.setFloatValues(0.9f);
							anm1.setDuration(100);
							anm1.start();
							break;
						}
						case MotionEvent.ACTION_UP:  {
							ObjectAnimator anm = new ObjectAnimator();
							anm.setTarget(_view);
							anm.setPropertyName("scaleX");
							anm.setFloatValues(1f);
							anm.setDuration(100);
							anm.start();
							ObjectAnimator anm1 = new ObjectAnimator();
							anm1.setTarget(_view);
							anm1.setPropertyName("scaleY");
							anm1.setFloatValues(1f);
							anm1.setDuration(100);
							anm1.start();
							break;
						}
						default:  {
							break;
						}
					}
					// Returning false lets the view still handle the click after the scale
					// animation.
					return false;
				}
			});
		}
	}
	
	
	public void _click(final View _view) {
		_view.setClickable(true);
		_view.setBackground(CircleDrawables.getSelectableDrawableFor(Color.parseColor("#FFFFFF")));
	}
	
	
	public void _BackPress() {
		finish();
	}
	
	
	public void _Developer() {
		final AlertDialog Alert = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.developer, null);
		Alert.setView(inflate);
		TextView ok = inflate.findViewById(R.id.textview2);
		TextView more = inflate.findViewById(R.id.textview3);
		TextView one = inflate.findViewById(R.id.textview4);
		TextView two = inflate.findViewById(R.id.textview5);
		LinearLayout ll1 = inflate.findViewById(R.id.linear2);
		LinearLayout ll2 = inflate.findViewById(R.id.linear3);
		android.graphics.drawable.GradientDrawable gds = new android.graphics.drawable.GradientDrawable();
		gds.setColor(Color.parseColor("#2196F3"));
		gds.setCornerRadius(10);
		// Both buttons share this one drawable instance.
		ll1.setBackground(gds);
		ll2.setBackground(gds);
		ll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before leaving so it does not stay open behind the
				// opened page.
				Alert.dismiss();
				dev.setAction(Intent.ACTION_VIEW);
				dev.setData (Uri.parse("https://developer.example/"));
				startActivity(dev);
			}
		});
		ll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Alert.dismiss();
				rate.setAction(Intent.ACTION_VIEW);
				rate.setData (Uri.parse("https://play.google.com/store/apps/details?id=com.ixtavex.mechanic.dictionary"));
				startActivity(rate);
			}
		});
		Alert.show();
	}
	
	
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// A stroke width of 0 draws no border. The colour is accepted with or without a leading
		// '#'.
		GG.setStroke((int) _stroke, Color.parseColor("#".concat(_strokeColor.replace("#", ""))));
		// A ColorStateList with one empty state set matches every state, so the ripple always uses
		// _pressed. With a null mask, the ripple is clipped to the rounded GG layer.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	public void _Text_List() {
		map_list.clear();
		// This has to run before Counts is read on the next lines.
		_Small_Dic();
		Json_Str = Counts;
		// Counts is expected to hold JSON objects separated by commas with no brackets, so it is
		// wrapped to parse as one array. For example, {"a":1},{"a":2} becomes [{"a":1},{"a":2}],
		// and an empty Counts becomes [] and gives an empty list. Gson turns untyped JSON numbers
		// into Double values inside these maps.
		map_list = new Gson().fromJson("[".concat(Json_Str.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		listview1.setAdapter(new Listview1Adapter(map_list));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		saved = new Gson().toJson(map_list);
	}
	
	
	public void _theme(final String _theme) {
		// commit() writes synchronously, so the choice is stored under "theme" before the colours
		// are applied.
		data.edit().putString("theme", _theme).commit();
		_colors(_theme);
	}
	
	
	/**
	 * Any value other than "theme3" or "theme2" falls through to the white theme.
	 */
	public void _colors(final String _theme) {
		if (_theme.equals("theme3")) {
			colorPrimary = "#212121";
			colorPrimaryDark = "#171717";
			ColorText = "#FFFFFF";
			ColorTextToo = "#000000";
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); getWindow().setStatusBarColor(Color.parseColor("#FF212121"));
			getWindow().setNavigationBarColor(0xFF212121);
			imageview_feedback.setImageResource(R.drawable.ic_comment_white);
			imageview_ratings.setImageResource(R.drawable.ic_star_white);
			imageview_more.setImageResource(R.drawable.ic_layers_white);
			imageview_share.setImageResource(R.drawable.ic_share_white);
			imageview_exit.setImageResource(R.drawable.ic_close_white);
			imageview_drawer.setImageResource(R.drawable.ic_sort_white);
			imageview_menu.setImageResource(R.drawable.ic_more_vert_white);
			imageview_search.setImageResource(R.drawable.ic_pageview_white);
			imageview_search_can.setImageResource(R.drawable.ic_close_white);
		}
		else {
			if (_theme.equals("theme2")) {
				colorPrimary = "#FFF3E0";
				colorPrimaryDark = "#FFE0B2";
				ColorText = "#000000";
				Window window;
				window = this.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); window.setStatusBarColor(Color.parseColor("#FFFFF3E0"));
				// The light status bar flag switches the status bar icons to dark so they show on
				// the pale background.
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				window.setNavigationBarColor(Color.parseColor("#FFFFF3E0"));
				imageview_feedback.setImageResource(R.drawable.ic_comment_grey);
				imageview_ratings.setImageResource(R.drawable.ic_grade_grey);
				imageview_more.setImageResource(R.drawable.ic_layers_grey);
				imageview_share.setImageResource(R.drawable.ic_share_grey);
				imageview_exit.setImageResource(R.drawable.ic_close_grey);
				imageview_drawer.setImageResource(R.drawable.ic_sort_grey);
				imageview_menu.setImageResource(R.drawable.ic_more_vert_grey);
				imageview_search.setImageResource(R.drawable.ic_search_black);
				imageview_search_can.setImageResource(R.drawable.ic_close_grey);
			}
			else {
				colorPrimary = "#FFFFFF";
				colorPrimaryDark = "#EEEEEE";
				ColorText = "#000000";
				Window window;
				window = this.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); window.setStatusBarColor(Color.parseColor("#FFFFFFFF"));
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				window.setNavigationBarColor(Color.parseColor("#FFFFFFFF"));
				imageview_feedback.setImageResource(R.drawable.ic_comment_grey);
				imageview_ratings.setImageResource(R.drawable.ic_grade_grey);
				imageview_more.setImageResource(R.drawable.ic_layers_grey);
				imageview_share.setImageResource(R.drawable.ic_share_grey);
				imageview_exit.setImageResource(R.drawable.ic_close_grey);
				imageview_drawer.setImageResource(R.drawable.ic_sort_grey);
				imageview_menu.setImageResource(R.drawable.ic_more_vert_grey);
				imageview_search.setImageResource(R.drawable.ic_search_black);
				imageview_search_can.setImageResource(R.drawable.ic_close_grey);
			}
		}
		linear_main.setBackgroundColor(Color.parseColor(colorPrimaryDark));
		_drawer_vscroll1.setBackgroundColor(Color.parseColor(colorPrimary));
		_CardStyle(linear_toolbar, 5, 0, colorPrimary, false);
		_CardStyle(linear_menubar, 5, 0, colorPrimary, false);
		_radius(edittext_search, colorPrimaryDark, 10);
		_radius(listview1, colorPrimary, 10);
		_rippleRoundStroke(linear6, colorPrimaryDark, colorPrimary, 20, 0, "#FFFFFF");
		edittext_search.setTextColor(Color.parseColor(ColorText));
		textview1.setTextColor(Color.parseColor(ColorText));
		textview2.setTextColor(Color.parseColor(ColorText));
		textview3.setTextColor(Color.parseColor(ColorText));
		textview4.setTextColor(Color.parseColor(ColorText));
		textview5.setTextColor(Color.parseColor(ColorText));
		textview6.setTextColor(Color.parseColor(ColorText));
		_drawer_textview1.setTextColor(Color.parseColor(ColorText));
		_drawer_textview2.setTextColor(Color.parseColor(ColorText));
		_drawer_textview4.setTextColor(Color.parseColor(ColorText));
		// The three theme swatches keep fixed colours whatever theme is active. A radius of 180
		// rounds them into pills or circles.
		_CardStyle(theme1_button, 5, 180, "#EEEEEE", false);
		_CardStyle(theme2_button, 5, 180, "#FFE0B2", false);
		_CardStyle(theme3_button, 5, 180, "#000000", false);
	}
}

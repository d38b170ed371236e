/*
 * Builds a searchable word list from a built-in JSON text and lets the user pick among three color
 * themes. It also provides a navigation drawer, a bottom-sheet menu, and banner and interstitial
 * ads. onCreate runs initialize, which binds views and sets up listeners and ad callbacks, and
 * then initializeLogic, which loads the list and applies the saved theme. The list goes from
 * _Small_Dic's JSON text through _Text_List into map_list and into the saved snapshot; each
 * keystroke re-parses saved and filters it, and tapping a row opens WebviewActivity with that
 * entry's meaning. The "theme" key in the "data" preferences, together with the color fields set
 * by _colors, is shared by the theme buttons, _ButtomSheet and the list rows.
 */
package com.ixtavex.mechanic.dictionary;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main screen: sets up the views, toolbar, navigation drawer, search field,
 * dictionary list, theme buttons and ad callbacks.
 */
public class MainPageActivity extends AppCompatActivity {
	
	/**
	 * One Timer carries every _TypeWriterEffect task. onDestroy cancels it, and scheduling on a
	 * cancelled Timer throws IllegalStateException, so the effect cannot start after destruction.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Assigned in onCreate before initializeLogic, because both interstitial loads (the first one
	 * and the reload after dismissal) read it.
	 */
	private String _ad_unit_id;
	
	/**
	 * Filled by _Share each time it runs; the final text is the message, a blank line, then the
	 * link.
	 */
	private String shareMessage = "";
	private String shareLink = "";
	private String shareText = "";
	/**
	 * Asset path built by _changeActivityFont and read by every overrideFonts call during the
	 * view-tree walk.
	 */
	private String fontName = "";
	private String typeace = "";
	private String writer = "";
	private HashMap<String, Object> map_var = new HashMap<>();
	/**
	 * Typewriter progress: the text shown so far and the index of the next character. Both are
	 * reset whenever a new effect starts.
	 */
	private String endStr = "";
	private double num = 0.0;
	/**
	 * JSON of the full, unfiltered list written by _Text_List. Each keystroke parses it again to
	 * get a fresh copy to filter, so removals never touch the original.
	 */
	private String saved = "";
	/**
	 * word, length and index are scratch values for the search filter loop. length and index are
	 * doubles and are cast to int for list access.
	 */
	private String word = "";
	private double length = 0.0;
	private double index = 0.0;
	private String Json_Str = "";
	/**
	 * Hex color strings for Color.parseColor, set by _colors and reused by _ButtomSheet. Only the
	 * theme3 branch sets ColorTextToo; the other branches leave its previous value.
	 */
	private String colorPrimary = "";
	private String colorPrimaryDark = "";
	private String ColorText = "";
	private String dicJson = "";
	private String ColorTextToo = "";
	private String Count_1 = "";
	private String Count_2 = "";
	
	/**
	 * The list currently shown. The search filter replaces it, and the row click handler reads it
	 * by position, so it always matches the adapter's rows.
	 */
	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	private ArrayList<String> Str_List = new ArrayList<>();
	private ArrayList<String> searchArrayList = new ArrayList<>();
	
	/**
	 * Stays null until onAdLoaded stores an ad, which is why onStart checks it before using it.
	 */
	private InterstitialAd interstitial;
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private LinearLayout linear_main;
	private LinearLayout linear_toolbar;
	private LinearLayout linear_general;
	private LinearLayout linear_theme;
	private AdView adview1;
	private LinearLayout linear_menubar;
	private LinearLayout linear6;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private ImageView imageview_search;
	private ImageView imageview_search_can;
	private ImageView imageview_menu;
	private ImageView imageview_drawer;
	private TextView textview1;
	private EditText edittext_search;
	private ListView listview1;
	private LinearLayout theme1_button;
	private LinearLayout theme2_button;
	private LinearLayout theme3_button;
	private LinearLayout linear_feedback;
	private LinearLayout linear_rating;
	private LinearLayout linear_more;
	private LinearLayout linear_share;
	private LinearLayout linear_exit;
	private ImageView imageview_feedback;
	private TextView textview2;
	private ImageView imageview_ratings;
	private TextView textview3;
	private ImageView imageview_more;
	private TextView textview4;
	private ImageView imageview_share;
	private TextView textview5;
	private ImageView imageview_exit;
	private TextView textview6;
	private ScrollView _drawer_vscroll1;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private TextView _drawer_textview1;
	private TextView _drawer_textview2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear6;
	private TextView _drawer_textview4;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview5;
	
	private AlertDialog.Builder dia;
	private AlertDialog.Builder feedback;
	private AlertDialog.Builder backpress;
	/**
	 * data and shared open the same "data" preferences file. The "theme" key there holds "theme1",
	 * "theme2" or "theme3" as written by _theme.
	 */
	private SharedPreferences data;
	private SharedPreferences shared;
	private AlertDialog.Builder Alert;
	
	/**
	 * These Intent objects are fields and are reused; every use sets its class or action and data
	 * again before startActivity.
	 */
	private Intent i = new Intent();
	private Intent rate = new Intent();
	private Intent more = new Intent();
	private Intent email = new Intent();
	private Intent dev = new Intent();
	private Intent series = new Intent();
	private Intent others = new Intent();
	private Intent down = new Intent();
	private Intent apps = new Intent();
	private Intent themeback = new Intent();
	
	/**
	 * Holds the running typewriter task, so a new _TypeWriterEffect can cancel it before replacing
	 * it.
	 */
	private TimerTask t;
	private TimerTask tmr;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main_page);
		// initialize runs after setContentView because every findViewById depends on the inflated
		// layout. It also creates the ad callbacks that initializeLogic passes to the first
		// interstitial load.
		initialize(_savedInstanceState);
		// Starts the ads SDK before initializeLogic builds the first banner and interstitial
		// requests.
		MobileAds.initialize(this);
		_ad_unit_id = "YOUR_AD_UNIT_ID";
		initializeLogic();
	}
	
	@Override
	public void onBackPressed() {
		// With text in the search field, back only clears it, which also restores the full list
		// through the TextWatcher. With an empty field, it opens the bottom-sheet menu instead of
		// leaving the screen.
		if (!edittext_search.getText().toString().equals("")) {
			edittext_search.setText("");
		}
		else {
			_ButtomSheet();
		}
		}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// getSupportActionBar returns null until a toolbar is installed here, so this call must
		// come before the two that follow.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_drawer = findViewById(R.id._drawer);
		// The same string resource serves as both the open and the close accessibility
		// description.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(MainPageActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		// Set after the drawer toggle, which puts its own listener on the toolbar.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		linear_main = findViewById(R.id.linear_main);
		linear_toolbar = findViewById(R.id.linear_toolbar);
		linear_general = findViewById(R.id.linear_general);
		linear_theme = findViewById(R.id.linear_theme);
		adview1 = findViewById(R.id.adview1);
		linear_menubar = findViewById(R.id.linear_menubar);
		linear6 = findViewById(R.id.linear6);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		imageview_search = findViewById(R.id.imageview_search);
		imageview_search_can = findViewById(R.id.imageview_search_can);
		imageview_menu = findViewById(R.id.imageview_menu);
		imageview_drawer = findViewById(R.id.imageview_drawer);
		textview1 = findViewById(R.id.textview1);
		edittext_search = findViewById(R.id.edittext_search);
		listview1 = findViewById(R.id.listview1);
		theme1_button = findViewById(R.id.theme1_button);
		theme2_button = findViewById(R.id.theme2_button);
		theme3_button = findViewById(R.id.theme3_button);
		linear_feedback = findViewById(R.id.linear_feedback);
		linear_rating = findViewById(R.id.linear_rating);
		linear_more = findViewById(R.id.linear_more);
		linear_share = findViewById(R.id.linear_share);
		linear_exit = findViewById(R.id.linear_exit);
		imageview_feedback = findViewById(R.id.imageview_feedback);
		textview2 = findViewById(R.id.textview2);
		imageview_ratings = findViewById(R.id.imageview_ratings);
		textview3 = findViewById(R.id.textview3);
		imageview_more = findViewById(R.id.imageview_more);
		textview4 = findViewById(R.id.textview4);
		imageview_share = findViewById(R.id.imageview_share);
		textview5 = findViewById(R.id.textview5);
		imageview_exit = findViewById(R.id.imageview_exit);
		textview6 = findViewById(R.id.textview6);
		
		// These views are looked up under _nav_view so that ids the drawer shares with the main
		// layout, such as textview1, resolve to the drawer's own views.
		_drawer_vscroll1 = _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = _nav_view.findViewById(R.id.linear2);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_linear6 = _nav_view.findViewById(R.id.linear6);
		_drawer_textview4 = _nav_view.findViewById(R.id.textview4);
		_drawer_imageview1 = _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = _nav_view.findViewById(R.id.textview5);
		dia = new AlertDialog.Builder(this);
		feedback = new AlertDialog.Builder(this);
		backpress = new AlertDialog.Builder(this);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		Alert = new AlertDialog.Builder(this);
		shared = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		// The menu button toggles the start drawer: it closes it when open and opens it otherwise.
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (_drawer.isDrawerOpen(GravityCompat.START)) {
					_drawer.closeDrawer(GravityCompat.START);
				}
				else {
					_drawer.openDrawer(GravityCompat.START);
				}
			}
		});
		
		// Switches the header from its title row (linear9) to the search row (linear10), and swaps
		// the search icon for the cancel icon.
		imageview_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear9.setVisibility(View.GONE);
				imageview_search.setVisibility(View.GONE);
				linear10.setVisibility(View.VISIBLE);
				imageview_search_can.setVisibility(View.VISIBLE);
			}
		});
		
		// The cancel icon works in two steps: the first press clears any query, and a press with
		// an empty field restores the title row.
		imageview_search_can.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!edittext_search.getText().toString().equals("")) {
					edittext_search.setText("");
				}
				else {
					linear9.setVisibility(View.VISIBLE);
					imageview_search.setVisibility(View.VISIBLE);
					linear10.setVisibility(View.GONE);
					imageview_search_can.setVisibility(View.GONE);
				}
			}
		});
		
		imageview_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Items are added and then matched by their title text, so renaming an item means
				// changing its case label in the switch too.
				PopupMenu menu = new PopupMenu(MainPageActivity.this, imageview_menu);
				Menu menu1 = menu.getMenu();
				menu1.add("Developer");
				menu1.add("Exit");
				menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuitem) {
						boolean _returnMenuItemClick = false;
						switch (menuitem.getTitle().toString()) {
							case "Developer":
							_Developer();
							_returnMenuItemClick = true;
							break;
							case "Exit":
							// finishAffinity closes this activity and the activities below it in
							// the same task, which goes further than _BackPress's finish.
							finishAffinity();
							_returnMenuItemClick = true;
							break;
						}
						return _returnMenuItemClick;
					}
				});
				menu.show();
			}
		});
		
		edittext_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				// Reload the full list, then drop entries (from the end) whose word does not match the query
				map_list = new Gson().fromJson(saved, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// The loop walks from the last index down to the first, so removing an entry only
				// shifts entries that were already checked. For example, with [Alternator,
				// Bearing, Camshaft] and the query "ar", index 2 "camshaft" is removed, index 1
				// "bearing" stays, and index 0 "alternator" is removed, leaving [Bearing].
				length = map_list.size();
				index = length - 1;
				for (int _repeat50 = 0; _repeat50 < (int)(length); _repeat50++) {
					word = map_list.get((int)index).get("dic_word").toString();
					// An entry stays only if the query appears in the all-lowercase or the
					// all-uppercase form of its word, so "cam" and "CAM" both keep Camshaft. A
					// query longer than the word always drops it. An empty query is contained in
					// every string, so clearing the field brings back the whole list.
					if ((_charSeq.length() > word.length() || !word.toLowerCase().contains(_charSeq)) && (_charSeq.length() > word.length() || !word.toUpperCase().contains(_charSeq))) {
						map_list.remove((int)(index));
					}
					index--;
				}
				// A new adapter is built over the filtered list on every keystroke.
				listview1.setAdapter(new Listview1Adapter(map_list));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _position, long _param4) {
				// The meaning goes in the "content" extra. Because i is a reused field, each tap
				// overwrites the previous value under that key.
				i.putExtra("content", map_list.get(_position).get("dic_meaning").toString());
				i.setClass(getApplicationContext(), WebviewActivity.class);
				startActivity(i);
			}
		});
		
		theme1_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// startActivity only queues the launch, so _theme saves the new choice and
				// recolors this instance before the launched instance's initializeLogic reads the
				// preference.
				themeback.setClass(getApplicationContext(), MainPageActivity.class);
				themeback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(themeback);
				_theme("theme1");
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		});
		
		theme2_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				themeback.setClass(getApplicationContext(), MainPageActivity.class);
				themeback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(themeback);
				_theme("theme2");
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		});
		
		theme3_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				themeback.setClass(getApplicationContext(), MainPageActivity.class);
				themeback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(themeback);
				_theme("theme3");
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		});
		
		linear_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Feedback();
			}
		});
		
		linear_rating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Rate_Apps();
			}
		});
		
		linear_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_More_Apps();
			}
		});
		
		linear_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Share();
			}
		});
		
		linear_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_ButtomSheet();
			}
		});
		
		// The drawer's button opens a fixed web page through ACTION_VIEW.
		_drawer_linear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dev.setAction(Intent.ACTION_VIEW);
				dev.setData(Uri.parse("https://developer.example/"));
				startActivity(dev);
			}
		});
		
		_interstitial_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd _interstitialAd) {
				// Stores the loaded ad for onStart. A failed load leaves the field unchanged, so
				// it stays null if no ad has loaded yet.
				interstitial = _interstitialAd;
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError _error) {
				
			}
		};
		
		_interstitial_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
				// Requests a new ad once the shown one is closed, so a later onStart has a fresh
				// ad to show.
				AdRequest _interstitial_ad_request = new AdRequest.Builder().build();
				InterstitialAd.load(MainPageActivity.this, _ad_unit_id, _interstitial_ad_request, _interstitial_interstitial_ad_load_callback);
			}
			
			
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _error) {
				
			}
		};
		
	}
	
	private void initializeLogic() {
		// The menu bar starts hidden and the header starts in title mode, the same state the
		// cancel icon returns to.
		linear_menubar.setVisibility(View.GONE);
		// The list and its adapter must exist before _theme runs, because the theme buttons later
		// call notifyDataSetChanged on listview1's adapter.
		_Extra();
		linear9.setVisibility(View.VISIBLE);
		imageview_search.setVisibility(View.VISIBLE);
		linear10.setVisibility(View.GONE);
		imageview_search_can.setVisibility(View.GONE);
		listview1.setSelector(android.R.color.transparent);
		listview1.setFastScrollEnabled(true);
		// The support action bar is hidden, so linear_toolbar serves as the visible header.
		getSupportActionBar().hide();
		_radius(_drawer_linear3, "#3F51B5", 20);
		_click(imageview_menu);
		// A missing or empty "theme" falls back to theme1. _theme then writes "theme1", so later
		// reads find a stored value.
		if (data.getString("theme", "").equals("")) {
			_theme("theme1");
		}
		else {
			_theme(data.getString("theme", ""));
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		adview1.loadAd(adRequest);
		AdRequest _interstitial_ad_request = new AdRequest.Builder().build();
		InterstitialAd.load(this, _ad_unit_id, _interstitial_ad_request, _interstitial_interstitial_ad_load_callback);
	}
	
	/**
	 * Both callbacks are assigned in initialize, which runs before initializeLogic hands the load
	 * callback to InterstitialAd.load.
	 */
	private InterstitialAdLoadCallback _interstitial_interstitial_ad_load_callback;
	private FullScreenContentCallback _interstitial_full_screen_content_callback;
	
	@Override
	public void onStart() {
		super.onStart();
		// Only tries to show the ad when the random draw equals 2 and an ad has loaded. The
		// callback is attached before show so that dismissing the ad starts the reload.
		if (SketchwareUtil.getRandom(0, 3) == 2) {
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
		// Cancelling the Timer stops any running typewriter task and ends the Timer's background
		// thread along with the activity.
		_timer.cancel();
		if (adview1 != null) {
			adview1.destroy();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The banner is paused and resumed in step with the activity lifecycle.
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
	 * Applies one radius to all four corners and a solid fill. The int cast truncates, so 10.7
	 * becomes 10 px; an unparseable color string makes Color.parseColor throw
	 * IllegalArgumentException.
	 */
	public void _radius(final View _view, final String _color, final double _rad) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(_color));
		gradientDrawable.setCornerRadius((int)_rad);
		_view.setBackground(gradientDrawable);
	}
	
	
	/**
	 * An empty title or message is skipped, so the builder keeps whatever it held before for that
	 * part. _fontPath is a file name that TypefaceSpan looks up under fonts/.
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
	
	
	public void _Share() {
		shareMessage = "Mechanic Dictionary is an essential application for all. This is very good app and i also use it. You can download it from the link given below :";
		shareLink = "https://play.google.com/store/apps/developer?id=com.ixtavex.mechanic.dictionary";
		shareText = shareMessage.concat("\n\n".concat(shareLink));
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,shareText);
		share.putExtra(Intent.EXTRA_SUBJECT, "Mechanic Dictionary");
		// Wraps the send intent in a chooser, so the user picks the target app each time.
		startActivity(Intent.createChooser(share, "Share App using"));
	}
	
	
	/**
	 * A stroke size of 0 takes the branch without a stroke. Every '#' is stripped from the colors
	 * and one is added back, so "FF5722" and "#FF5722" both parse. Radius and elevation are used
	 * as pixels.
	 */
	public void _Card_View(final View _view, final double _radius, final String _color, final double _elevation, final double _strokeSize, final String _strokeColour) {
		if (_strokeSize == 0) {
			android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			gradientDrawable.setCornerRadius((float)_radius);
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
		// For example, "poppins" becomes "fonts/poppins.ttf".
		fontName = "fonts/".concat(_font.concat(".ttf"));
		overrideFonts(this, this.getWindow().getDecorView());
	}
	/**
	 * Walks the view tree depth-first, recursing into each ViewGroup and setting the font on each
	 * TextView leaf. The font is loaded again on every call. If the asset is missing, the root
	 * call throws before it recurses, so exactly one error message appears.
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
	
	
	/**
	 * Only loads the dictionary list; initializeLogic calls it before the theme is applied.
	 */
	public void _Extra() {
		_Text_List();
	}
	
	
	/**
	 * GradientDrawable reads the radii as four x/y pairs in the order top-left, top-right,
	 * bottom-right, bottom-left. Each pair here uses equal x and y values, so every corner is
	 * circular.
	 */
	public void _Corner_Radius(final View _view, final String _color, final double _rad1, final double _rad2, final double _rad3, final double _rad4) {
		android.graphics.drawable.GradientDrawable _bg = new android.graphics.drawable.GradientDrawable();
		_bg.setColor(Color.parseColor(_color));
		float[] rad = new float[8];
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
	 * Types _Text into _tw one character per tick. The counter and task are kept in fields, so
	 * starting a new effect cancels the running one and resets the progress. With an empty
	 * _Text, the first tick only cancels the task.
	 */
	public void _TypeWriterEffect(final String _Text, final TextView _tw, final double _Time) {
		if (tmr != null) {
			tmr.cancel();
		}
		endStr = "";
		num = 0;
		tmr = new TimerTask() {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's background thread, so the text change is
				// posted to the UI thread. This also keeps every update of endStr and num on that
				// one thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// num is a double that counts characters already shown. For "Hi" at 100
						// ms, "H" appears at 100 ms and "Hi" at 200 ms, and the tick at 300 ms
						// cancels the task.
						if ((num != _Text.length()) ) {
							char c = _Text.charAt((int)num);
							endStr = endStr+c;
							_tw.setText(endStr);
							num++;
						}
						else {
							tmr.cancel();
						}
					}
				});
			}
		};
		// _Time is both the delay and the period, in milliseconds. A value that casts to 0 or
		// below, such as 0.5, makes scheduleAtFixedRate throw IllegalArgumentException.
		_timer.scheduleAtFixedRate(tmr, (int)(_Time), (int)(_Time));
	}
	
	
	public void _ComingAnimation(final View _view, final double _value) {
		// Uses the platform's slide-in-from-left animation with its duration replaced by _value
		// milliseconds.
		android.view.animation.Animation slide = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
		slide.setDuration((int)_value);
		_view.startAnimation(slide);
	}
	
	
	/**
	 * Sets a rounded solid background. When _ripple is true, it also adds a press-to-shrink touch
	 * effect rather than a ripple.
	 */
	public void _CardStyle(final View _view, final double _elevation, final double _borderRadius, final String _bg_color, final boolean _ripple) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_bg_color));
		gd.setCornerRadius((int)_borderRadius);
		_view.setBackground(gd);
		// View elevation exists only from API 21 on, so older devices get the flat background
		// alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_view.setElevation((int)_elevation);
		}
		if (_ripple) {
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View _view, MotionEvent _event) {
					int action = _event.getAction();
					switch (action) {
						// Pressing down shrinks the view to 90% on both axes in 100 ms, and
						// releasing scales it back to full size.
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
					// Returning false leaves the event unconsumed, so the view's click handling
					// still runs after the scale animation.
					return false;
				}
			});
		}
	}
	
	
	public void _click(final View _view) {
		_view.setClickable(true);
		// Gives the view a white ripple background from CircleDrawables, making it give feedback
		// when touched.
		_view.setBackground(CircleDrawables.getSelectableDrawableFor(Color.parseColor("#FFFFFF")));
	}
	
	
	public void _BackPress() {
		// Closes only this activity, unlike the popup's Exit item, which uses finishAffinity.
		finish();
	}
	
	
	public void _Developer() {
		// Each call builds a new dialog from the developer layout. The local Alert hides the field
		// of the same name.
		final AlertDialog Alert = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.developer, null);
		Alert.setView(inflate);
		LinearLayout ll1 = inflate.findViewById(R.id.linear2);
		LinearLayout ll2 = inflate.findViewById(R.id.linear3);
		android.graphics.drawable.GradientDrawable gds = new android.graphics.drawable.GradientDrawable();
		gds.setColor(Color.parseColor("#2196F3"));
		gds.setCornerRadius(10);
		ll1.setBackground(gds);
		ll2.setBackground(gds);
		ll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each button dismisses the dialog first so that it is not left open behind the
				// browser or store page.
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
	
	
	/**
	 * _focus is the resting fill color, _pressed is the ripple color, and _stroke is the border
	 * width in pixels, where 0 draws no border.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(_focus));
		gradientDrawable.setCornerRadius((float)_round);
		gradientDrawable.setStroke((int) _stroke, Color.parseColor("#".concat(_strokeColor.replace("#", ""))));
		// A ColorStateList with one empty state set matches every state, so the ripple always uses
		// _pressed. With a null mask, the ripple is clipped to the rounded gradientDrawable layer.
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), gradientDrawable, null);
		_view.setBackground(rippleDrawable);
	}
	
	
	public void _Text_List() {
		// Empties the list object that any earlier adapter still holds, before map_list is
		// replaced with the newly parsed list.
		map_list.clear();
		// This has to run before dicJson is read on the next lines.
		_Small_Dic();
		Json_Str = dicJson;
		// dicJson is expected to hold JSON objects separated by commas with no brackets, so it is
		// wrapped to parse as one array. For example, {"a":1},{"a":2} becomes [{"a":1},{"a":2}],
		// and an empty dicJson becomes [] and gives an empty list. Gson turns untyped JSON numbers
		// into Double values inside these maps.
		map_list = new Gson().fromJson("[".concat(Json_Str.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		listview1.setAdapter(new Listview1Adapter(map_list));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// Keeps the full list as JSON so that the search filter can always start again from every
		// entry.
		saved = new Gson().toJson(map_list);
	}
	
	
	/**
	 * Each object needs both keys: the filter calls toString on dic_word and the row click calls
	 * it on dic_meaning, so a missing key throws NullPointerException.
	 */
	public void _Small_Dic() {
		// The dictionary as JSON objects separated by commas, with no brackets: _Text_List wraps it.
		dicJson = "{\"dic_word\":\"Alternator\",\"dic_meaning\":\"A generator turned by the engine's belt that charges the battery and powers the electrics while the engine runs.\"},"
		+ "{\"dic_word\":\"Bearing\",\"dic_meaning\":\"A part that holds a turning shaft in place and lets it spin with little friction, often with balls or rollers inside.\"},"
		+ "{\"dic_word\":\"Camshaft\",\"dic_meaning\":\"A shaft with shaped lobes that open and close the engine's valves at the right moments as it turns.\"},"
		+ "{\"dic_word\":\"Carburetor\",\"dic_meaning\":\"A device on older engines that mixes air with fuel in the right amount before the mixture enters the cylinders.\"},"
		+ "{\"dic_word\":\"Clutch\",\"dic_meaning\":\"A coupling between the engine and the gearbox that the driver releases to change gears or stop without stalling.\"},"
		+ "{\"dic_word\":\"Crankshaft\",\"dic_meaning\":\"The main shaft of an engine, which turns the up and down strokes of the pistons into rotation.\"},"
		+ "{\"dic_word\":\"Differential\",\"dic_meaning\":\"A gear set on the driven axle that lets the left and right wheels turn at different speeds in a corner.\"},"
		+ "{\"dic_word\":\"Gasket\",\"dic_meaning\":\"A flat seal pressed between two joined parts so that oil, coolant or gas cannot leak out.\"},"
		+ "{\"dic_word\":\"Piston\",\"dic_meaning\":\"A short plug that slides inside a cylinder, pushed down by the burning fuel and linked to the crankshaft by a rod.\"},"
		+ "{\"dic_word\":\"Radiator\",\"dic_meaning\":\"A set of thin tubes and fins at the front of the vehicle where air cools the engine's hot coolant.\"},"
		+ "{\"dic_word\":\"Spark Plug\",\"dic_meaning\":\"A plug screwed into the cylinder head that makes the spark which lights the fuel and air mixture.\"},"
		+ "{\"dic_word\":\"Torque\",\"dic_meaning\":\"Turning force, such as the twist an engine gives its shaft or a wrench gives a bolt.\"},"
		+ "{\"dic_word\":\"Valve\",\"dic_meaning\":\"A part that opens and closes a passage, such as the engine valves that let the mixture in and the exhaust out.\"}";
	}
	
	
	public void _theme(final String _theme) {
		// commit writes the value synchronously, so it is already stored before _colors runs and
		// before the relaunched instance reads it.
		data.edit().putString("theme", _theme).commit();
		_colors(_theme);
	}
	
	
	public void _colors(final String _theme) {
		// "theme3" gives the dark palette and "theme2" gives its own light palette. Any other
		// value, including "theme1", falls through to the default light palette.
		if (_theme.equals("theme3")) {
			colorPrimary = "#212121";
			colorPrimaryDark = "#171717";
			ColorText = "#FFFFFF";
			ColorTextToo = "#000000";
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); getWindow().setStatusBarColor(Color.parseColor("#FF212121"));
			// theme3 clears only the light-status-bar bit and keeps the other visibility flags, so
			// the status bar icons turn light on the dark bar.
			getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
				Window window = this.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); window.setStatusBarColor(Color.parseColor("#FFFFF3E0"));
				// The light themes replace all visibility flags with the light-status-bar flag
				// alone, which gives dark icons on the light bar.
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
				Window window = this.getWindow();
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
		// Everything from here on runs for every theme, using the colors chosen above.
		linear_main.setBackgroundColor(Color.parseColor(colorPrimaryDark));
		_drawer_vscroll1.setBackgroundColor(Color.parseColor(colorPrimary));
		_CardStyle(linear_toolbar, 5, 0, colorPrimary, false);
		_CardStyle(linear_menubar, 5, 0, colorPrimary, false);
		_radius(edittext_search, colorPrimaryDark, 10);
		_radius(listview1, colorPrimary, 10);
		// A stroke width of 0 draws no border, so the white stroke color has no effect here.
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
		// The three theme swatches keep fixed colors whatever the current theme is, so each one
		// always shows its own theme.
		_CardStyle(theme1_button, 5, 180, "#EEEEEE", false);
		_CardStyle(theme2_button, 5, 180, "#FFE0B2", false);
		_CardStyle(theme3_button, 5, 180, "#000000", false);
	}
	
	
	public void _Rate_Apps() {
		// Opens the app's store listing through ACTION_VIEW.
		apps.setAction(Intent.ACTION_VIEW);
		apps.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixtavex.mechanic.dictionary"));
		startActivity(apps);
	}
	
	
	public void _More_Apps() {
		// Opens the developer's store page through ACTION_VIEW.
		more.setAction(Intent.ACTION_VIEW);
		more.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
		startActivity(more);
	}
	
	
	public void _ButtomSheet() {
		// Builds a new sheet on every call. It reads colorPrimary, colorPrimaryDark and ColorText,
		// so _colors must already have run, which initializeLogic ensures.
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
		View bottomSheetView = getLayoutInflater().inflate(R.layout.buttom_sheet, null);
		bottomSheetDialog.setContentView(bottomSheetView);
		// design_bottom_sheet is the Material container that wraps the content. Making it
		// transparent lets the sheet's own rounded background show at its corners.
		View parentLayout = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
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
		final LinearLayout bg = bottomSheetView.findViewById(R.id.bg);
		
		// Every label reloads its font from assets on each call.
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		t5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		// t6 uses a semibold font file plus the BOLD style, and t_too gets no custom font.
		t6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hind_siliguri_semibold.ttf"), Typeface.BOLD);
		txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/solaimanlipi.ttf"), Typeface.NORMAL);
		
		// Only a stored "theme4" uses ColorTextToo for the first five labels; the other three
		// branches apply the same styling with ColorText.
		if (data.getString("theme", "").equals("theme4")) {
			_rippleRoundStroke(b1, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b2, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b3, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b4, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_rippleRoundStroke(b5, colorPrimaryDark, colorPrimary, 15, 0, "#EEEEEE");
			_CardStyle(real, 2, 30, "#E0E0E0", true);
			_CardStyle(shadow, 0, 30, "#F44336", false);
			_CardStyle(bg, 0, 30, colorPrimary, false);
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
				_CardStyle(bg, 0, 30, colorPrimary, false);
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
					_CardStyle(bg, 0, 30, colorPrimary, false);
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
					_CardStyle(bg, 0, 30, colorPrimary, false);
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
		// txt and shadow are styled above but then hidden, so only the remaining views show.
		txt.setVisibility(View.GONE);
		shadow.setVisibility(View.GONE);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rate and Share close the sheet before leaving. Feedback and More Apps leave it
				// open beneath the dialog or the opened page.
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
				// Ends only this activity through finish.
				_BackPress();
			}
		});
		bottomSheetDialog.setCancelable(true);
		bottomSheetDialog.show();
	}
	
	
	public void _Feedback() {
		// Switches the activity's theme to Material Light before the dialog is built from it.
		setTheme(android.R.style.Theme_Material_Light);
		// feedback is a reused builder field, so each call sets the title, message and button
		// again before creating a new dialog.
		_setDialogFont(feedback, "Feedback", "If you have any query regarding this application please Informed us, we will glad to hear your feedback.", "solaimanlipi.ttf");
		feedback.setPositiveButton("Email Us", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface _dialog, int _which) {
				email.setAction(Intent.ACTION_VIEW);
				String _subject = "Feedback regarding Mechanic Dictionary";
				String _address = "feedback@dictionary-app.example";
				// Builds a mailto URI with the subject as a query parameter. ACTION_VIEW then
				// hands it to an email app.
				email.setData(Uri.parse("mailto:".concat(_address.concat("?subject=".concat(_subject)))));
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
	
	
	/**
	 * Both bounds are inclusive: (0, 3) calls nextInt(4) and returns 0 to 3. If _max is below
	 * _min, the bound drops to 0 or less and nextInt throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<>();
		// The sparse array can hold unchecked positions with the value false, so only keys whose
		// value is true are returned, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iii = 0; _iii < _arr.size(); _iii++) {
			if (_arr.valueAt(_iii)) {
				_result.add((double)_arr.keyAt(_iii));
			}
		}
		return _result;
	}
	
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels using the screen density; at density 2.0,
		// an input of 10 gives 20.0.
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
	
	/**
	 * Builds touch-feedback backgrounds; _click uses it for the menu icon.
	 */
	public static class CircleDrawables
	{
		public static Drawable getSelectableDrawableFor(int color) 
		{
			// Before API 21 there is no RippleDrawable, so a state list is used instead. The empty
			// state set matches every state, so it must come last, or it would hide the pressed
			// and focused entries.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                final StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#ffffff")));
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.parseColor("#00ffffff")));
                stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00ffffff")));
                return stateListDrawable;
            }

            final ColorStateList colorStateList = ColorStateList.valueOf(color);
            final ColorDrawable rippleMask = new ColorDrawable(Color.parseColor("#ffffffff"));
            final Drawable rippleColor = getRippleColor(color);
            // RippleDrawable takes the color, the content and the mask in that order. Here the
            // opaque white ColorDrawable is the content, and the rounded shape is the mask that
            // clips the ripple.
            return new RippleDrawable(colorStateList, rippleMask, rippleColor);
        }
		
		private static Drawable getRippleColor(int color) {
            final float[] radiusArray = new float[180];
            // Path-based round rects read eight corner values, four x/y pairs, from this array, so
            // each corner gets an 80 px radius.
            Arrays.fill(radiusArray, 80);
            final RoundRectShape roundRectShape = new RoundRectShape(radiusArray, null, null);
            final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(color);
            return shapeDrawable;
        }
		 
        private static int lightenOrDarken(int color, double fraction) 
		{
			// Lightens when canLighten allows it and darkens otherwise, applying the same fraction
			// to each color channel.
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

			// Alpha is carried over unchanged; only red, green and blue are scaled.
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
			// Lightening is allowed only if every one of the three channels passes the check.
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
			// Scales down and floors at 0; for example, 100 with fraction 0.25 gives 75.
			return (int) Math.max(color - (color * fraction), 0);
        }

        private static int lightenColor(int color, double fraction)
		{
			// Scales up and caps at 255; for example, 200 with fraction 0.5 gives 300, which is
			// capped to 255.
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
			// The row id is simply its position in the current list.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses a recycled row view when one is given and inflates custom_too only when none
			// is.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.custom_too, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview_heading = _view.findViewById(R.id.textview_heading);
			
			// Reads the outer map_list rather than _data. Both callers pass map_list itself to the
			// adapter, so the two refer to the same list.
			textview_heading.setText(map_list.get(_position).get("dic_word").toString());
			// The slide-in runs every time a row is bound, including when a recycled row is reused
			// while scrolling.
			_ComingAnimation(linear1, 200);
			// Rows in theme3 get white text, and every other theme gets black.
			if (data.getString("theme", "").equals("theme3")) {
				textview_heading.setTextColor(Color.WHITE);
			}
			else {
				if (data.getString("theme", "").equals("theme2")) {
					textview_heading.setTextColor(Color.BLACK);
				}
				else {
					textview_heading.setTextColor(Color.BLACK);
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
			mTypeface = sTypefaceCache.get(typefaceName);

			if (mTypeface == null) {
				// typefaceName is a file name under the fonts asset folder; for example,
				// "solaimanlipi.ttf" loads "fonts/solaimanlipi.ttf".
				mTypeface = Typeface.createFromAsset(context.getApplicationContext()
						.getAssets(), String.format("fonts/%s", typefaceName));

				// Cache the loaded Typeface
				sTypefaceCache.put(typefaceName, mTypeface);
			}
		}

		@Override
		public void updateMeasureState(TextPaint p) {
			// Setting the typeface during measuring as well as drawing makes line widths match the
			// glyphs that are drawn. The subpixel flag allows fractional glyph positions.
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

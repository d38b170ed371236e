package com.ixtavex.mechanic.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main screen: sets up the views, toolbar, navigation drawer, search field,
 * dictionary list, theme buttons and ad callbacks.
 */
public class MainPageActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private String _ad_unit_id;
	
	private String aa = "";
	private String bb = "";
	private String code = "";
	private String fontName = "";
	private String typeace = "";
	private String writer = "";
	private HashMap<String, Object> map_var = new HashMap<>();
	private String endStr = "";
	private double num = 0.0;
	private String saved = "";
	private String value_1 = "";
	private double length = 0.0;
	private double value = 0.0;
	private String Json_Str = "";
	private String colorPrimary = "";
	private String colorPrimaryDark = "";
	private String ColorText = "";
	private String Counts = "";
	private String ColorTextToo = "";
	private String Count_1 = "";
	private String Count_2 = "";
	
	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	private ArrayList<String> Str_List = new ArrayList<>();
	private ArrayList<String> searchArrayList = new ArrayList<>();
	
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
	private SharedPreferences data;
	private SharedPreferences shared;
	private AlertDialog.Builder Alert;
	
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
	
	private TimerTask t;
	private TimerTask tmr;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main_page);
		initialize(_savedInstanceState);
		MobileAds.initialize(this);
		// Must be set before initializeLogic, which uses it for the first interstitial load.
		_ad_unit_id = "YOUR_AD_UNIT_ID";
		// Runs after initialize, because it loads the interstitial with the load callback that
		// initialize assigns; reversing the order would pass a null callback.
		initializeLogic();
	}
	
	@Override
	public void onBackPressed() {
		// Back first clears a non-empty search query; only when the field is already empty does it
		// open the exit sheet, so leaving takes at least one extra press while a query is shown.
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
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar's navigation button behaves exactly like the system back button.
				onBackPressed();
			}
		});
		_drawer = findViewById(R.id._drawer);
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(MainPageActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		// Syncs the toggle's icon with the drawer's current open or closed state.
		_toggle.syncState();
		
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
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
		
		_drawer_vscroll1 = (ScrollView) _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear6 = (LinearLayout) _nav_view.findViewById(R.id.linear6);
		_drawer_textview4 = (TextView) _nav_view.findViewById(R.id.textview4);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
		dia = new AlertDialog.Builder(this);
		feedback = new AlertDialog.Builder(this);
		backpress = new AlertDialog.Builder(this);
		// data and shared both open the same "data" preferences file, so a value written through
		// either one is visible to the other.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		Alert = new AlertDialog.Builder(this);
		shared = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Taps on linear6 toggle the start drawer open and closed.
				if (_drawer.isDrawerOpen(GravityCompat.START)) {
					_drawer.closeDrawer(GravityCompat.START);
				}
				else {
					_drawer.openDrawer(GravityCompat.START);
				}
			}
		});
		
		imageview_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear9.setVisibility(View.GONE);
				imageview_search.setVisibility(View.GONE);
				linear10.setVisibility(View.VISIBLE);
				imageview_search_can.setVisibility(View.VISIBLE);
			}
		});
		
		imageview_search_can.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The first tap clears any query; a tap on an empty field then closes the search
				// bar and brings back the title row.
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
				PopupMenu menu = new PopupMenu(MainPageActivity.this, imageview_menu);
				Menu menu1 = menu.getMenu();
				menu1.add("Developer");
				menu1.add("Exit");
				menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuitem) {
						boolean _returnMenuItemClick = false;
						// Items are dispatched by title text, so a title added above must match
						// its case label exactly, or the click is not handled and returns false.
						switch (menuitem.getTitle().toString()) {
							case "Developer":
							_Developer();
							_returnMenuItemClick = true;
							break;
							case "Exit":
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
				length = map_list.size();
				// Walks from the last index down, so removing an entry never shifts the indexes
				// still to be visited. For example, with 3 entries it checks 2, 1, 0.
				value = length - 1;
				for (int _repeat50 = 0; _repeat50 < (int)(length); _repeat50++) {
					value_1 = map_list.get((int)value).get("dic_word").toString();
					// An entry is kept when the query appears in the word's all-lowercase or
					// all-uppercase form. A query typed wholly in one case therefore matches
					// either case, while a mixed-case query such as "Ab" matches no word
					// containing letters. An empty query is contained in every word, so it keeps
					// the whole list.
					if ((_charSeq.length() > value_1.length() || !value_1.toLowerCase().contains(_charSeq)) && (_charSeq.length() > value_1.length() || !value_1.toUpperCase().contains(_charSeq))) {
						map_list.remove((int)(value));
					}
					value--;
				}
				listview1.setAdapter(new Listview1Adapter(map_list));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				
				// map_list is the filtered list shown by the adapter, so the clicked position
				// indexes the row the user actually sees.
				i.putExtra("content", map_list.get((int)_position).get("dic_meaning").toString());
				i.setClass(getApplicationContext(), WebviewActivity.class);
				startActivity(i);
			}
		});
		
		theme1_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				themeback.setClass(getApplicationContext(), MainPageActivity.class);
				// CLEAR_TOP brings this activity to the top again so the chosen theme is applied
				// on a fresh screen. _theme runs afterwards in this instance.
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
				// Only a successful load replaces the held ad; after a failed load, interstitial
				// keeps its previous value, which is null if nothing has loaded yet.
				interstitial = _interstitialAd;
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
			}
		};
		
		_interstitial_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
				// An interstitial can be shown only once, so a new one is requested as soon as the
				// current one is dismissed.
				AdRequest _interstitial_ad_request = new AdRequest.Builder().build();
				InterstitialAd.load(MainPageActivity.this, _ad_unit_id, _interstitial_ad_request, _interstitial_interstitial_ad_load_callback);
			}
			
			
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
			}
		};
		
	}
	
	private void initializeLogic() {
		linear_menubar.setVisibility(View.GONE);
		_Extra();
		linear9.setVisibility(View.VISIBLE);
		imageview_search.setVisibility(View.VISIBLE);
		linear10.setVisibility(View.GONE);
		imageview_search_can.setVisibility(View.GONE);
		listview1.setSelector(android.R.color.transparent);
		listview1.setFastScrollEnabled(true);
		// Hides the support action bar configured in initialize. The drawer toggle stays attached
		// to _drawer and can still be opened through linear6.
		getSupportActionBar().hide();
		_radius(_drawer_linear3, "#3F51B5", 20);
		_click(imageview_menu);
		// A missing or empty "theme" preference falls back to "theme1".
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
	
	private InterstitialAdLoadCallback _interstitial_interstitial_ad_load_callback;
	private FullScreenContentCallback _interstitial_full_screen_content_callback;
}

/*
 * Settings screen for the wallpaper, bound to the same preferences file the wallpaper service
 * listens to, so each change made here reaches the running scene. onCreate inflates the preference
 * layout and looks up its items in initPrefs. It then relabels them in Russian or English and
 * greys out the fire switch while rain is on. While open, the screen listens to the file itself
 * and repeats those two steps when the language or rain setting changes. Three link items open web
 * pages in whatever app handles them.
 */
package com.cyterex.apocalypse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Contains the static settings activity that shows up.
 * 
 */
public class ApocalypseDSettings extends   PreferenceActivity
		implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Items looked up by key in initPrefs; the list items hold picked values, such as the camera
	 * number, that the service sends on to the scene.
	 */
	ListPreference camera;
	ListPreference language;
	ListPreference bg;
	ListPreference env;
	Preference fire;
	Preference smoke;
	Preference ashes;
	Preference rain;
	Preference water;
	Preference doubletap;
	Preference simswipe;
	Preference movecam;
	/**
	 * Link items get colored titles from the language setters and open a page when clicked.
	 */
	Preference ratelink;
	Preference otherlink;
	Preference visitlink;
	Preference getlink;
	/**
	 * Color.rgb sets full alpha, so 73, 182, 213 packs to 0xFF49B6D5; this color tints the whole
	 * title of each link item.
	 */
	int linkColor = Color.rgb(73,182,213);
	/**
	 * Separate handle to the preferences file, used for the initial reads in onCreate.
	 */
	SharedPreferences mPrefs;

	/**
	 * Only the language and rain keys change this screen; every other key is handled by the
	 * service's own listener.
	 */
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (key.equals("language")) {
			// Any stored value other than "russian", including a missing one, gives English
			// labels.
			if (prefs.getString(key, "english").equals("russian")) {
				setLanguageToRussian();
			} else {
				setLanguageToEnglish();
			}
		} else if (key.equals("rain")) { //In cases where the rain is enabled disables the fire option
			// Mirrors the service, which hides fire whenever rain is on, by disabling the fire
			// switch; its stored value is kept, so fire shows again once rain is turned off.
			if (prefs.getBoolean(key, false)) {
				fire.setEnabled(false);
			} else
				fire.setEnabled(true);
		}
		
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
        // The name must be set before the layout is inflated, or the items would read and write
        // the default preferences file instead of the one the service watches.
        getPreferenceManager().setSharedPreferencesName(ApocalypseD.SHARED_PREFS_NAME);
        // The same file as the service's.
        mPrefs = getSharedPreferences(ApocalypseD.SHARED_PREFS_NAME, MODE_PRIVATE);
		// Item keys in this layout must match the ones findPreference uses in initPrefs and the
		// ones the service reads.
		addPreferencesFromResource(R.xml.wallpaper_settings);
		// Registered on the manager's handle to the file, the same handle onDestroy unregisters
		// from.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		
		if (mPrefs != null) {
			
		// Fields must be filled before the label setters and the fire toggle below, since those
		// dereference them.
		initPrefs();
		if (mPrefs.getString("language", "english").equals("russian")) {
			setLanguageToRussian();
		} else {
			setLanguageToEnglish();
		}
		
		// Sets the fire switch's starting state, because the change handler only runs on later
		// edits.
		if (mPrefs.getBoolean("rain", false)) {
			fire.setEnabled(false);
		} else
			fire.setEnabled(true);
		
		}
	}
	/**
	 * findPreference gives null for a key missing from the layout, and the later setters would
	 * then fail on that field.
	 */
	private void initPrefs() {

		language = (ListPreference) findPreference("language");
		camera = (ListPreference) findPreference("camera");
		bg = (ListPreference) findPreference("bg");
		env = (ListPreference) findPreference("env");
		fire = findPreference("fire");
		smoke = findPreference("smoke");
		ashes = findPreference("ashes");
		rain = findPreference("rain");
		water = findPreference("water");
		doubletap = findPreference("doubleTap");
		simswipe = findPreference("simswipe");
		movecam = findPreference("movecam");
		ratelink = findPreference("ratelink");
		otherlink = findPreference("otherlink");
		visitlink = findPreference("visitlink");
		// Each link opens its page through a view intent; returning true marks the click as
		// handled, so no default action follows.
		ratelink.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Perform action on click   
				Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.cyterex.apocalypse");  
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);  
				startActivity(intent);  
				return true;
			}
		});
		otherlink.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Perform action on click   
				Uri uri=Uri.parse("https://play.google.com/store/apps/developer?id=SampleWorks");  
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);  
				startActivity(intent);  
				return true;
			}
		});
		visitlink.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Perform action on click   
				Uri uri=Uri.parse("http://www.sampleworks.example");  
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);  
				startActivity(intent);  
				return true;
			}
		});

	}
	private void setLanguageToRussian(){
		// Every label on screen is replaced, but only display text changes; the values stored for
		// each choice stay the same in both languages.
		language.setTitle("\u042f\u0437\u044b\u043a \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441\u0430");//Язык интерфейса
		language.setDialogTitle(language.getTitle());
	    language.setSummary("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u044f\u0437\u044b\u043a \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441\u0430");//Выберите язык интерфейса
		
		// Entries pair with the list's stored values by index, so each array keeps the count and
		// order of those values: 2 languages, 5 cameras, 5 backgrounds and 2 environments.
		CharSequence [] lentries = new CharSequence[2];
		lentries[0] = "\u0410\u043d\u0433\u043b\u0438\u0439\u0441\u043a\u0438\u0439";//Английский
		lentries[1] = "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";//Русский
		language.setEntries(lentries);

		
		camera.setTitle("\u041a\u0430\u043c\u0435\u0440\u0430");//Камера
		// The picker dialog reuses the title just set, so this call must follow setTitle to show
		// the new language.
		camera.setDialogTitle(camera.getTitle());
	    CharSequence [] centries = new CharSequence[5];
		centries[0] = "\u041a\u0430\u043c\u0435\u0440\u0430 1";//Камера 1
		centries[1] = "\u041a\u0430\u043c\u0435\u0440\u0430 2";//Камера 2
		centries[2] = "\u041a\u0430\u043c\u0435\u0440\u0430 3";//Камера 3
		centries[3] = "\u041a\u0430\u043c\u0435\u0440\u0430 4";//Камера 4
		centries[4] = "\u041a\u0430\u043c\u0435\u0440\u0430 5";//Камера 5
		camera.setEntries(centries);
	    camera.setSummary("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043a\u0430\u043c\u0435\u0440\u0443");//Выберите камеру
		
		bg.setTitle("\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d");//Задний фон
		bg.setDialogTitle(bg.getTitle());
	    bg.setSummary("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0437\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d");//Выберите задний фон
	    
	    CharSequence [] bentries = new CharSequence[5];//Задний фон
		bentries[0] = "\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d 1";//Задний фон 1
		bentries[1] = "\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d 2";//Задний фон 2
		bentries[2] = "\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d 3";//Задний фон 3
		bentries[3] = "\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d 4";//Задний фон 4
		bentries[4] = "\u0417\u0430\u0434\u043d\u0438\u0439 \u0444\u043e\u043d 5";//Задний фон 5
		bg.setEntries(bentries);
		
		env.setTitle("\u041e\u043a\u0440\u0443\u0436\u0435\u043d\u0438\u0435");//Окружение
		env.setDialogTitle(env.getTitle());
	    env.setSummary("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u043a\u0440\u0443\u0436\u0435\u043d\u0438\u0435 \u0432 \u0441\u0446\u0435\u043d\u0435");//Выберите окружение в сцене
	    
	    CharSequence [] eentries = new CharSequence[2];
		eentries[0] = "\u0422\u0430\u043d\u043a";//Танк
		eentries[1] = "\u041c\u0430\u0448\u0438\u043d\u0430";//Машина
		env.setEntries(eentries);
		
		// Switch items only have their title and summary replaced, while list items also get new
		// entries and a dialog title.
		water.setTitle("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0432\u043e\u0434\u0443");//Показать воду
		water.setSummary("\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0432\u043e\u0434\u0443 \u0432 \u0441\u0446\u0435\u043d\u0435");//Включите воду в сцене
		
		movecam.setTitle("\u0410\u0432\u0442\u043e\u043c. \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0435 \u043a\u0430\u043c\u0435\u0440\u044b");//Автом. движение камеры
		movecam.setSummary("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0430\u043c\u043e\u0441\u0442\u043e\u044f\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0435 \u043a\u0430\u043c\u0435\u0440\u044b");//Выберите самостоятельное движение камеры
		
		fire.setTitle("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043e\u0433\u043e\u043d\u044c");//Показать огонь
		fire.setSummary("\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u043e\u0433\u043e\u043d\u044c \u0432 \u0441\u0446\u0435\u043d\u0435");//Включите огонь в сцене
		
		smoke.setTitle("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0434\u044b\u043c");//Показать дым
		smoke.setSummary("\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0434\u044b\u043c \u0432 \u0441\u0446\u0435\u043d\u0435");//Включите дым в сцене
		
		ashes.setTitle("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043f\u0435\u043f\u0435\u043b");//Показать пепел
		ashes.setSummary("\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u043f\u0435\u043f\u0435\u043b \u0432 \u0441\u0446\u0435\u043d\u0435");//Включите пепел в сцене
		
		rain.setTitle("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0434\u043e\u0436\u0434\u044c");//Показать дождь
		rain.setSummary("\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0434\u043e\u0436\u0434\u044c \u0432 \u0441\u0446\u0435\u043d\u0435");//Включите дождь в сцене
		
		doubletap.setTitle("\u0414\u0432\u043e\u0439\u043d\u043e\u0439 \u0442\u0430\u043f \u043f\u043e \u044d\u043a\u0440\u0430\u043d\u0443");//Двойной тап по экрану
		doubletap.setSummary("\u0412\u044b\u0437\u043e\u0432 \u043c\u0435\u043d\u044e \u043f\u043e \u0434\u0432\u043e\u0439\u043d\u043e\u043c\u0443 \u0442\u0430\u043f\u0443");//Вызов меню по двойному тапу
		
		simswipe.setTitle("\u0421\u0438\u043c\u0443\u043b\u044f\u0446\u0438\u044f \u043f\u0440\u043e\u043a\u0440\u0443\u0442\u043a\u0438");//Симуляция прокрутки
		simswipe.setSummary("\u0414\u043b\u044f \u0430\u043f\u043f\u0430\u0440\u0430\u0442\u043e\u0432, \u0433\u0434\u0435 \u043d\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043f\u0440\u043e\u043a\u0440\u0443\u0442\u043a\u0430 \u043f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e");//Для аппаратов, где не работает прокрутка по умолчанию
		
		
		// The span runs from index 0 to the full length with no flags, coloring the whole title in
		// linkColor.
		Spannable text = new SpannableString("\u041f\u043e\u0436. \u043e\u0446\u0435\u043d\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435");//Пож. оцените приложение
		text.setSpan(new ForegroundColorSpan(linkColor), 0, text.length(), 0);
		ratelink.setTitle(text);
		
		Spannable text1 = new SpannableString("\u041f\u043e\u0441\u043c\u043e\u0442\u0440. \u0434\u0440\u0443\u0433\u0438\u0435 \u043f\u0440\u0438\u043b\u043e\u0436.");//Посмотр. другие прилож.
		text1.setSpan(new ForegroundColorSpan(linkColor), 0, text1.length(), 0);
		otherlink.setTitle(text1);
		
		Spannable text2 = new SpannableString("\u041f\u043e\u0441\u0435\u0442\u0438\u0442\u044c \u0441\u0430\u0439\u0442 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430");//Посетить сайт разработчика
		text2.setSpan(new ForegroundColorSpan(linkColor), 0, text2.length(), 0);
		visitlink.setTitle(text2);
		
		
	}
	/**
	 * Sets the same items with the same array sizes as the Russian setter, so switching back
	 * restores every label that setter replaced.
	 */
	private void setLanguageToEnglish(){
		language.setTitle("Select language");
		language.setDialogTitle(language.getTitle());
	    language.setSummary("Select the language of interface");
		
		CharSequence [] lentries = new CharSequence[2];
		lentries[0] = "English";
		lentries[1] = "Russian";
		language.setEntries(lentries);

		camera.setTitle("Camera");
		camera.setDialogTitle(camera.getTitle());
	    CharSequence [] centries = new CharSequence[5];
		centries[0] = "Camera 1";
		centries[1] = "Camera 2";
		centries[2] = "Camera 3";
		centries[3] = "Camera 4";
		centries[4] = "Camera 5";
		camera.setEntries(centries);
	    camera.setSummary("Select the camera");
		
		bg.setTitle("Background");
		bg.setDialogTitle(bg.getTitle());
	    bg.setSummary("Select the background");
	    
	    CharSequence [] bentries = new CharSequence[5];
		bentries[0] = "Background 1";
		bentries[1] = "Background 2";
		bentries[2] = "Background 3";
		bentries[3] = "Background 4";
		bentries[4] = "Background 5";
		bg.setEntries(bentries);
		
		env.setTitle("Environment");
		env.setDialogTitle(env.getTitle());
	    env.setSummary("Select an environment scene");
	    
	    CharSequence [] eentries = new CharSequence[2];
		eentries[0] = "Panzer";
		eentries[1] = "Car";
		env.setEntries(eentries);
		
		water.setTitle("Show water");
		water.setSummary("Enable water scene");
		
		movecam.setTitle("Automatic camera movement");
		movecam.setSummary("Select autonomous movement of the camera");
		
		fire.setTitle("Show fire");
		fire.setSummary("Enable fire scene");
		
		smoke.setTitle("Show smoke");
		smoke.setSummary("Enable smoke scene");
		
		ashes.setTitle("Show ashes");
		ashes.setSummary("Enable ashes scene");
		
		rain.setTitle("Show rain");
		rain.setSummary("Enable rain scene");
		
		doubletap.setTitle("Double-tap the screen");
		doubletap.setSummary("Calling up the menu by double-tap");
		
		simswipe.setTitle("Simulating scroll");
		simswipe.setSummary("For devices that do not work scrolling default");
		
		Spannable text = new SpannableString("Please rate this application");
		text.setSpan(new ForegroundColorSpan(linkColor), 0, text.length(), 0);
		ratelink.setTitle(text);
		
		Spannable text1 = new SpannableString("View other applications");
		text1.setSpan(new ForegroundColorSpan(linkColor), 0, text1.length(), 0);
		otherlink.setTitle(text1);
		
		Spannable text2 = new SpannableString("Visit developer\u2019s website");
		text2.setSpan(new ForegroundColorSpan(linkColor), 0, text2.length(), 0);
		visitlink.setTitle(text2);
	}
	/**
	 * Unregisters from the same handle used in onCreate, so a closed screen no longer reacts to
	 * edits.
	 */
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	
	
}

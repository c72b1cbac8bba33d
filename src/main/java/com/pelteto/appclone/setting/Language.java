/*
 * Builds a list setting for choosing a locale, stored under "language". The choices are computed
 * when the preference is built: each asset locale with a language-country separator becomes an
 * entry. These entries come after one with an empty key. The results are cached in two fields that
 * getEntryValues and getEntries return. Picking a non-empty value shows an info dialog.
 */
package com.pelteto.appclone.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseListSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.OptionHost;
import com.pelteto.appclone.feature.base.Supported;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import util.MapUtils;
import util.appcompat.InfoDialog;

@Beta @Supported
@AdvancedTag
public class Language
		extends BaseListSetting
{
	private static final String logTag = Language.class.getSimpleName();
	/**
	 * Parallel arrays filled by buildPreference: entryValues[i] is the key whose label is
	 * entries[i]. Both stay null until buildPreference runs.
	 */
	private Object[] entryValues;
	private CharSequence[] entries;

	public Language()
	{
		super(R.drawable.draw0177, R.string.str0193, "language", null, 0);
	}

	@Override
	public Preference buildPreference(final OptionHost host)
	{
		final Map<String, CharSequence> locales = new LinkedHashMap<String, CharSequence>();
		try
		{
			final Context context = host.getContext();
			final Map<String, String> localeNames = new HashMap<String, String>();
			for (final String localeStr : context.getResources().getAssets().getLocales())
			{
				// Both '-' and '_' are accepted as separators; for example "pt-BR" splits into
				// "pt" and "BR".
				int separator = localeStr.indexOf("-");
				if (separator == -1)
					separator = localeStr.indexOf("_");
				// Strings without a separator, such as a bare "en", are skipped.
				if (separator != -1)
				{
					final Locale locale = new Locale(localeStr.substring(0, separator), localeStr.substring(separator + 1));
					localeNames.put(localeStr, locale.getDisplayLanguage() + " (" + locale.getDisplayCountry() + ")");
				}
			}
			// The empty key goes first, labelled by a string resource; the LinkedHashMap keeps
			// insertion order.
			locales.put("", context.getString(R.string.str0159));
			// Entries added after it follow the order given by MapUtils.sorted, since the HashMap
			// alone has no stable order.
			locales.putAll(MapUtils.sorted(localeNames));
		}
		catch (final Exception e)
		{
			// On failure the map keeps whatever was added before the exception, possibly nothing,
			// and the arrays are built from that.
			Log.w(logTag, e);
		}
		// keySet and values of the same LinkedHashMap iterate in the same order, so the two arrays
		// line up index by index.
		entryValues = locales.keySet().toArray(new Object[0]);
		entries = (locales.values().toArray(new CharSequence[0]));
		return super.buildPreference(host);
	}

	@Override
	public boolean onValueSelected(final Object newValue, final DialogInterface dialog)
	{
		// Concatenation with "" gives a string for any value; the info dialog is skipped only for
		// the empty key.
		if (!TextUtils.isEmpty(newValue + ""))
			new InfoDialog(context, "language_info", R.string.str015e).setTitle(R.string.str0193)
					.setMessage(R.string.str0192).setPositiveButton(android.R.string.ok, null).show();
		return true;
	}

	@Override
	public CharSequence getSummary()
	{
		// No summary is shown while isChecked is false.
		return isChecked() ? super.getSummary() : null;
	}

	@Override
	public Object[] getEntryValues()
	{
		return entryValues;
	}

	@Override
	public CharSequence[] getEntries()
	{
		return entries;
	}
}

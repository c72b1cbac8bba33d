/*
 * Edits the default notification light pattern and color held in
 * settings.defaultNotificationLights. isChecked and getSummary treat NO_CHANGE in both enums as
 * the unset state. Otherwise the summary joins labels for each value that is not NO_CHANGE, looked
 * up by enum ordinal in two string arrays. showDialog builds a scrollable view with one radio
 * group per enum and keeps the user's picks in two AtomicReferences. Only the OK button copies
 * them into the settings object and refreshes.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

import java.util.concurrent.atomic.AtomicReference;

import util.ViewUtils;

@Listed
@Supported
@AdvancedTag
public class NotificationLights extends BaseSummarySetting {

    /**
     * Tag for the warnings logged when a label lookup fails in getSummary.
     */
    private static final String logTag = "g";

    public NotificationLights() {
        super(R.drawable.draw0100, R.string.str01c6);
    }

    @Override
    public final Boolean isChecked() {
        final CloneSettings.NotificationLightsPattern _pattern = settings.defaultNotificationLights.notificationLightsPattern;
        final CloneSettings.NotificationLightsColor _color = settings.defaultNotificationLights.notificationLightsColor;

        // Example: pattern NO_CHANGE combined with any other color still counts as checked.
        return !(_pattern == CloneSettings.NotificationLightsPattern.NO_CHANGE) || !(_color == CloneSettings.NotificationLightsColor.NO_CHANGE);
    }

    @Override
    public final CharSequence getSummary() {
        final CloneSettings.NotificationLightsPattern _pattern = settings.defaultNotificationLights.notificationLightsPattern;
        final CloneSettings.NotificationLightsColor _color = settings.defaultNotificationLights.notificationLightsColor;

        // Both unset gives a fixed string instead of an empty joined summary.
        if ((_pattern == CloneSettings.NotificationLightsPattern.NO_CHANGE) && (_color == CloneSettings.NotificationLightsColor.NO_CHANGE))
            return context.getString(R.string.str0171);
        else {
            StringBuilder _summary = new StringBuilder();
            // Each lookup has its own try block, so a failing label lookup, such as an ordinal
            // past the array's end, is logged and drops only that part; the other label is still
            // appended.
            try {
                if (!(_pattern == CloneSettings.NotificationLightsPattern.NO_CHANGE))
                    _summary.append(context.getResources().getStringArray(R.array.array0003)[_pattern.ordinal()]);
            } catch (Exception _e) {
                Log.w(logTag, _e);
            }

            try {
                if (!(_color == CloneSettings.NotificationLightsColor.NO_CHANGE)) {
                    // The separator is added only when a pattern label was appended, so a
                    // color-only summary has no leading comma.
                    if (_summary.length() > 0)
                        _summary.append(", ");
                    // Relies on the string array listing labels in the enum's declaration order.
                    _summary.append(context.getResources().getStringArray(R.array.array0002)[_color.ordinal()]);
                }
            } catch (Exception _e) {
                Log.w(logTag, _e);
            }
            return _summary.toString();
        }
    }

    @Override
    public final void showDialog() {
        // This is the live settings object; it is written only in the OK handler, so Cancel leaves
        // it untouched.
        final CloneSettings.NotificationLights _value = settings.defaultNotificationLights;

        LinearLayout _linearLayout = new LinearLayout(context);
        _linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView _hintLeds = new AppCompatTextView(context);
        _hintLeds.setText(R.string.str01c4);
        ViewUtils.setBottomPadding(_hintLeds, 8);
        _linearLayout.addView(_hintLeds);

        RadioGroup _radioPatternContainer = new RadioGroup(context);
        _radioPatternContainer.setOrientation(RadioGroup.VERTICAL);

        // AtomicReference serves as a mutable holder the anonymous listeners can update; both
        // start from the stored values, so OK with no changes writes the same values back.
        final AtomicReference<CloneSettings.NotificationLightsPattern> _pattern = new AtomicReference<>(_value.notificationLightsPattern);
        final AtomicReference<CloneSettings.NotificationLightsColor> _color = new AtomicReference<>(_value.notificationLightsColor);

        // Labels are indexed by ordinal, so each array needs at least as many entries as its enum
        // has values; here, unlike in getSummary, a short array throws out of showDialog.
        String[] _PATTERNS = context.getResources().getStringArray(R.array.array0003);

        for (final CloneSettings.NotificationLightsPattern pattern : CloneSettings.NotificationLightsPattern.values()) {
            AppCompatRadioButton _radioButton = new AppCompatRadioButton(context);
            _radioButton.setText(_PATTERNS[pattern.ordinal()]);
            _radioButton.setTextAppearance(context, android.R.style.TextAppearance);
            // Adding the buttons to a RadioGroup keeps at most one checked at a time within each
            // group.
            _radioPatternContainer.addView(_radioButton);

            ViewUtils.setBottomPadding(_radioButton, 8);
            ViewUtils.setVerticalPadding(_radioButton, 2);

            // Checked before the listener is attached, so restoring the stored choice does not
            // pass through the listener; the holder already has that value.
            if (_value.notificationLightsPattern == pattern)
                _radioButton.setChecked(true);

            _radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
                    // The group also reports the button being unchecked with false; only the newly
                    // checked one updates the holder.
                    if (_isChecked)
                        _pattern.set(pattern);
                }
            });
        }

        RadioGroup _radioLedContainer = new RadioGroup(context);
        _radioLedContainer.setOrientation(RadioGroup.VERTICAL);

        String[] _COLORS = context.getResources().getStringArray(R.array.array0002);

        // Built the same way as the pattern group, with its own holder, label array and
        // RadioGroup.
        for (final CloneSettings.NotificationLightsColor color : CloneSettings.NotificationLightsColor.values()) {
            AppCompatRadioButton _radioButton = new AppCompatRadioButton(context);
            _radioButton.setText(_COLORS[color.ordinal()]);
            _radioButton.setTextAppearance(context, android.R.style.TextAppearance);
            _radioLedContainer.addView(_radioButton);

            ViewUtils.setBottomPadding(_radioButton, 8);
            ViewUtils.setVerticalPadding(_radioButton, 2);

            if (_value.notificationLightsColor == color)
                _radioButton.setChecked(true);

            _radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
                    if (_isChecked)
                        _color.set(color);
                }
            });
        }

        // Padding goes on the whole column, so the hint, headers and both groups share the same
        // insets.
        ViewUtils.setHorizontalPadding(_linearLayout, 16);
        ViewUtils.setTopPadding(_linearLayout, 12);

        // Added after the hint, giving the order hint, pattern header, pattern group, color
        // header, color group.
        TextView _patternHeader = new util.AccentTextView(context, R.color.colorAccent);
        _patternHeader.setText(R.string.str01c5);
        ViewUtils.setBottomPadding(_patternHeader, 8);
        _linearLayout.addView(_patternHeader);
        _linearLayout.addView(_radioPatternContainer);

        TextView _ledHeader = new util.AccentTextView(context, R.color.colorAccent);
        _ledHeader.setText(R.string.str01c3);
        ViewUtils.setBottomPadding(_ledHeader, 8);
        _linearLayout.addView(_ledHeader);
        _linearLayout.addView(_radioLedContainer);

        // The ScrollView lets the column scroll when it is taller than the dialog.
        ScrollView _scrollView = new ScrollView(context);
        _scrollView.addView(_linearLayout);

        new AlertDialog.Builder(context)
                .setTitle(R.string.str01c6)
                .setView(_scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface _dialog, int _which) {
                        // Both values are copied together, then refresh recomputes isChecked and
                        // the summary from them.
                        _value.notificationLightsPattern = _pattern.get();
                        _value.notificationLightsColor = _color.get();
                        refresh();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

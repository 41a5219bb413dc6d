/*
 * Holds the views of three unrelated layouts in one class. The overload used decides which group
 * is set: a RelativeLayout root means the week view, a LinearLayout the records chart, a
 * FrameLayout the workout player. Only root is always set. Code reading a field from another group
 * gets null, so callers must know which overload built the instance. In the chart group several
 * fields point at one view, so a change through either name shows through both.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.RecyclerHolder;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.customui.ProgressLineView;

/**
 * The views of three layouts, found by their screens: the week view (WeekActivity), the records
 * chart (RecordFragment) and the workout player (WorkoutActivity). Each constructor fills the
 * fields of its layout; the others stay null.
 */
public final class RecordFragmentBinding {
    public final View root;

    // week view
    public AdView adView;
    public Button button;
    public RecyclerHolder listHolder;
    public ImageView image;
    public ProgressBar progressBar;
    public TextView progressText;

    // records chart; barChart, chartTitle and the named radios are the same views under the
    // listeners' names
    public BarChart chart;
    public BarChart barChart;
    public RadioButton radioFirst;
    public RadioButton radioSecond;
    public RadioButton radioThird;
    public RadioGroup radioGroup;
    public TextView summaryText;
    public TextView chartTitle;
    public RadioButton volumeRadio;
    public RadioButton oneRmRadio;
    public RadioButton weightRadio;

    // workout player
    public View videoLayout;
    public ImageView imageView;
    public TextView counterText;
    public TextView titleText;
    public ProgressLineView progressView;

    /**
     * Week view: only root and the six week-view fields are set here.
     */
    public RecordFragmentBinding(RelativeLayout root, AdView adView, Button button, RecyclerHolder listHolder,
            ImageView image, ProgressBar progressBar, TextView progressText) {
        this.root = root;
        this.adView = adView;
        this.button = button;
        this.listHolder = listHolder;
        this.image = image;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * Records chart: each view is stored under two names. Example: radioFirst and oneRmRadio are
     * the same RadioButton, so checking one checks the other.
     */
    public RecordFragmentBinding(LinearLayout root, BarChart chart, RadioButton radioFirst, RadioButton radioSecond,
            RadioButton radioThird, RadioGroup radioGroup, TextView summaryText) {
        this.root = root;
        this.chart = chart;
        this.barChart = chart;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioGroup = radioGroup;
        this.summaryText = summaryText;
        // chartTitle is the summary text view, so setting a title replaces the summary and the
        // reverse.
        this.chartTitle = summaryText;
        this.oneRmRadio = radioFirst;
        this.volumeRadio = radioSecond;
        this.weightRadio = radioThird;
    }

    /**
     * Workout player: the video frame, image, counter, title and progress line; all week and chart
     * fields stay null.
     */
    public RecordFragmentBinding(FrameLayout root, View videoLayout, ImageView imageView, TextView counterText,
            TextView titleText, ProgressLineView progressView) {
        this.root = root;
        this.videoLayout = videoLayout;
        this.imageView = imageView;
        this.counterText = counterText;
        this.titleText = titleText;
        this.progressView = progressView;
    }
}

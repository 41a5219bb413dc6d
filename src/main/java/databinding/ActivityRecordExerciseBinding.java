/*
 * Holds typed references to the record screen's views and, once withListenerNames runs, a second
 * set of Object fields that point at the same views. Callers fill the typed fields first and then
 * call withListenerNames, which returns the same binding for chaining.
 */
package databinding;

/**
 * The views of the exercise records screen (RecordExerciseActivity). withListenerNames also files
 * them under the names its listeners read: barChart (chart), chartTitle (summaryText), emptyText
 * (headerText), contentScroll (scrollView), recordList (recyclerView), oneRmRadio, volumeRadio and
 * weightRadio (the first, second and third radio).
 */
public final class ActivityRecordExerciseBinding {
    public com.github.mikephil.charting.charts.BarChart chart;
    public android.widget.FrameLayout adContainer;
    public androidx.core.widget.NestedScrollView scrollView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.widget.RadioButton radioFirst;
    public android.widget.RadioButton radioSecond;
    public android.widget.RadioButton radioThird;
    public android.widget.RadioGroup radioGroup;
    public android.widget.TextView headerText;
    public android.widget.TextView summaryText;

    /**
     * These stay null until withListenerNames runs. They copy references at that moment, so later
     * reassigning a typed field does not update its alias.
     */
    public Object barChart;
    public Object chartTitle;
    public Object emptyText;
    public Object contentScroll;
    public Object recordList;
    public Object volumeRadio;
    public Object oneRmRadio;
    public Object weightRadio;

    /**
     * adContainer and radioGroup get no alias.
     */
    public ActivityRecordExerciseBinding withListenerNames() {
        barChart = chart;
        chartTitle = summaryText;
        emptyText = headerText;
        contentScroll = scrollView;
        recordList = recyclerView;
        oneRmRadio = radioFirst;
        volumeRadio = radioSecond;
        weightRadio = radioThird;
        return this;
    }
}

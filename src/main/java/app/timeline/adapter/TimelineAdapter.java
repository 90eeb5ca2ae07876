/*
 * Binds a run of consecutive days, starting at the TimelineView's current date, to item views and
 * tracks one selected day. Each bind resets the shared calendar to the timeline's date and adds
 * the position in days, so item n shows the start date plus n days. The holder styles each day as
 * selected, normal or disabled (when it matches an entry in dates). A click restyles the previous
 * selection through the remembered selected views, then notifies the listeners. dates must be set
 * before the first bind, because bindDay iterates it.
 */
package app.timeline.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.timeline.OnDateSelectListener;
import app.timeline.OnMonthChangeListener;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.datepicker.TimelineView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.DateViewHolder> {
    /**
     * Indexed by Calendar.DAY_OF_WEEK values 1 to 7; index 0 is unused.
     */
    public static final String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
    private static final String[] shortMonths = DateFormatSymbols.getInstance().getShortMonths();

    public int itemCount;
    public Date[] dates;
    /**
     * Shared scratch calendar rewritten on every bind; it holds no per-item value.
     */
    public Calendar calendar = Calendar.getInstance();
    public TimelineView timelineView;

    /**
     * Position drawn with the selected style the next time it is bound.
     */
    public int selectedPosition;
    public OnDateSelectListener primaryListener;
    public OnDateSelectListener secondaryListener;
    public OnMonthChangeListener monthChangeListener;
    /**
     * Views of the highlighted item, used to restore the normal style when another day is clicked;
     * they follow whichever holder last bound or clicked the selection.
     */
    public View selectedView;
    public TextView selectedDateView;
    public TextView selectedDayView;


    public TimelineAdapter(TimelineView timelineView, int selectedPosition, int itemCount) {
        this.timelineView = timelineView;
        this.selectedPosition = selectedPosition;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Replaces the disabled-day list and rebinds every item so its style reflects the new list.
     */
    public void setDates(Date[] dates) {
        this.dates=dates;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {

        // Reset first, because the calendar still holds the previously bound day; adding to it
        // directly would pile up offsets.
        syncCalendarWithTimeline();
        // DAY_OF_YEAR addition rolls into later months and years, e.g. position 3 from the 30th of
        // a 31-day month lands on the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_YEAR, position);

        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int date = calendar.get(Calendar.DAY_OF_MONTH);
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // The disabled flag is fixed at bind time and captured by the click handler below.
        final boolean disabled = holder.bindDay(month, date, dayOfWeek, year, position);

        holder.rootView.setOnClickListener(v -> {
            // The old highlight is reset even for a disabled tap, which then selects nothing new
            // and leaves selectedPosition unchanged.
            if (selectedView != null) {
                selectedView.setBackground(timelineView.getResources().getDrawable(R.drawable.background_shape));
                selectedDateView.setTextColor(Color.BLACK);
                selectedDayView.setTextColor(Color.BLACK);
            }
            if (!disabled) {
                v.setBackground(timelineView.getResources().getDrawable(R.drawable.selected_background_shape));
                holder.dayView.setTextColor(Color.WHITE);
                holder.dateView.setTextColor(Color.WHITE);
                setSelectedPosition(position);
                selectedView = v;
                selectedDateView = holder.dateView;
                selectedDayView = holder.dayView;
                // Listeners get a one-based month, while monthChangeListener below receives the
                // zero-based one.
                if (primaryListener != null) {
                    primaryListener.onDateSelected(year, month + 1, date, dayOfWeek);
                }
                if (secondaryListener != null) {
                    secondaryListener.onDateSelected(year, month + 1, date, dayOfWeek);
                }
            } else {
                // Disabled taps reach only the primary listener.
                if (primaryListener != null) {
                    primaryListener.onDateClicked(year, month + 1, date, dayOfWeek, disabled);
                }
            }
        });

        // Fires on every bind, with the bound item's zero-based month, whether or not the month
        // differs from the last call.
        if(monthChangeListener!=null){
            monthChangeListener.onMonthChanged(year,month);
        }

    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toolslib_timeline_item_layout, parent, false);
        return new DateViewHolder(view);
    }

    public final void syncCalendarWithTimeline() {
        // getMonth() goes straight into Calendar.set, so it must already be zero-based.
        calendar.set(timelineView.getYear(), timelineView.getMonth(), timelineView.getDate(), 1, 0, 0);
    }

    public void setSelectListener(OnDateSelectListener dateSelectListener) {
        this.primaryListener = dateSelectListener;
    }

    public void setExtraSelectListener(OnDateSelectListener extraDateSelectListener) {
        this.secondaryListener = extraDateSelectListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setBindListener(OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView dayView;
        public View rootView;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.dateView);
            this.dayView = itemView.findViewById(R.id.dayView);
            this.rootView = itemView.findViewById(R.id.rootView);
        }

        /**
         * Returns true when the day matches an entry in dates by year, month and day, ignoring
         * time of day; that style overrides selected or normal styling and clears the background.
         */
        public boolean bindDay(int month, int date, int dayOfWeek, int year, int position) {

            dateView.setTextColor(timelineView.getDateTextColor());
            dayView.setTextColor(timelineView.getDayTextColor());
            // e.g. Calendar.SUNDAY (1) picks the default locale's short Sunday name, then
            // upper-cases it with US rules.
            dayView.setText(shortWeekdays[dayOfWeek].toUpperCase(Locale.US));
            dateView.setText(String.valueOf(date));

            // The matching holder becomes the remembered selection, so a later click can reset its
            // style.
            if (selectedPosition == position) {
                rootView.setBackground(timelineView.getResources().getDrawable(R.drawable.selected_background_shape));
                dateView.setTextColor(Color.WHITE);
                dayView.setTextColor(Color.WHITE);
                selectedView = rootView;
                selectedDateView = dateView;
                selectedDayView = dayView;
            } else {
                rootView.setBackground(timelineView.getResources().getDrawable(R.drawable.background_shape));
                dateView.setTextColor(Color.BLACK);
                dayView.setTextColor(Color.BLACK);
                if (selectedView == rootView) {
                    selectedView = null;
                }
            }

            // Linear scan on every bind; the first match returns early.
            for (Date disabledDay : dates) {
                Calendar disabledDate = Calendar.getInstance();
                disabledDate.setTime(disabledDay);

                if (disabledDate.get(Calendar.DAY_OF_MONTH) == date &&
                        disabledDate.get(Calendar.MONTH) == month &&
                        disabledDate.get(Calendar.YEAR) == year) {
                    dateView.setTextColor(timelineView.getDisabledDateColor());
                    dayView.setTextColor(timelineView.getDisabledDateColor());
                    rootView.setBackground(null);
                    return true;
                }
            }

            return false;

        }

    }

}

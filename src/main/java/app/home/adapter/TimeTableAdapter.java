/*
 * Feeds a RecyclerView that mixes content posts with prayer-timetable rows and a home-page
 * countdown card, picking each row's layout and holder from the post's type. submitList copies a
 * list, orders it by sort value and hands it to an AsyncListDiffer, which diffs it with
 * ItemDiffCallback and reports the changes through AdapterUpdateCallback. Binding reads each post
 * from the differ's current list; the type -10 card is first styled and timed from timeMode,
 * prayerHour and prayerMinute. actionListener and requestManager are read only when holders are
 * created, so set them before the first rows are laid out.
 */
package app.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.city.model.ContentPost;
import app.ids.ViewIds;
import kz.draleren.R;
import kz.draleren.util.TimerTextView;


import com.bumptech.glide.RequestManager;

import kotlin.comparisons.ComparisonsKt;

public final class TimeTableAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    /**
     * These fields are the inputs of the type -10 card: timeMode 0 to 5 picks its look and
     * caption, and prayerHour (compared with the 24-hour HOUR_OF_DAY) and prayerMinute give the
     * target time. They are read only in onBindViewHolder, so a change shows once that row is
     * bound again.
     */
    public int timeMode = 1;
    public int prayerHour = 1;
    public int prayerMinute = 1;


    /**
     * Handed to the holders of types -20 to -24 when they are created; the default methods route
     * each button to a numbered action, so an implementer only has to supply the eleven numbered
     * actions.
     */
    public interface TimeActionListener {
        void onAction1();
        void onAction2();
        void onAction3();
        void onAction4();
        void onAction5();
        void onAction6();
        void onAction7();
        void onAction8();
        void onAction9();
        void onAction10();
        void onAction11();

        /**
         * The taps of the rows' buttons, each on its action: fadjr (-20) 1 and 9, zuhr (-21) 6, 7
         * and 8, asr (-22) 4, magrib (-23) 3 and 10, isha (-24) 2, 5 and 11.
         */
        default void onPairAltFirstClick() { onAction1(); }
        default void onPairAltSecondClick() { onAction9(); }
        default void onTripleFirstClick() { onAction6(); }
        default void onTripleSecondClick() { onAction7(); }
        default void onTripleThirdClick() { onAction8(); }
        default void onTimeAction() { onAction4(); }
        default void onPairFirstClick() { onAction3(); }
        default void onPairSecondClick() { onAction10(); }
        default void onTripleAltFirstClick() { onAction2(); }
        default void onTripleAltSecondClick() { onAction5(); }
        default void onTripleAltThirdClick() { onAction11(); }
    }

    /**
     * Called with the holder's position at tap time and the tapped post; the content holders call
     * it only when it is non-null.
     */
    public interface OnItemClickListener{
        void onItemClick(int index, ContentPost post);
    }

    /**
     * Passed to every holder of types -13 to -10 and 0 to 4 when it is created; it is final, so it
     * stays the same for the adapter's whole life.
     */
    public final OnItemClickListener clickListener;
    public TimeTableAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Read only in onCreateViewHolder, so holders created before it is set keep the value it had
     * at that moment.
     */
    public TimeActionListener actionListener;
    /**
     * Passed at creation to the holders of types 2, 3 and 4; BigOnWhiteViewHolder skips image
     * loading when it is null.
     */
    public RequestManager requestManager;
    public final ItemDiffCallback diffCallback = new ItemDiffCallback();
    /**
     * Holds the displayed list: item count, view types, creation and binding all read
     * getCurrentList(), and the adapter keeps no list field of its own.
     */
    public final AsyncListDiffer<ContentPost> differ = new AsyncListDiffer<>(new AdapterUpdateCallback(this), new AsyncDifferConfig.Builder<>(diffCallback).build());

    public final class AdapterUpdateCallback implements ListUpdateCallback {
        public final TimeTableAdapter adapter;
        public AdapterUpdateCallback(TimeTableAdapter adapter)
        {
            this.adapter = adapter;
        }
        @Override
        public void onRemoved(int position, int count)
        {
            // A removal rebinds every row instead of notifying only the removed range, which
            // re-runs binding that depends on position or list length, such as the last-row
            // divider.
            this.adapter.notifyDataSetChanged();
        }
        @Override
        public void onInserted(int position, int count)
        {
            // Only the inserted range is bound: with 3 rows and one post added at position 3, rows
            // 0 to 2 are not bound again.
            this.adapter.notifyItemRangeInserted(position, count);
        }
        @Override
        public void onMoved(int position, int count)
        {
            // The second argument of ListUpdateCallback.onMoved is the target position, not a
            // count; the whole list is rebound either way.
            this.adapter.notifyDataSetChanged();
        }
        @Override
        public void onChanged(int position, int count, Object payload)
        {
            // The payload reaches RecyclerView's payload bind overload, which this adapter does
            // not override, so the row is fully rebound.
            this.adapter.notifyItemRangeChanged(position, count, payload);
        }
    }

    /**
     * Row identity comes from pk and row content from ContentPost's equals, so a post whose pk
     * matches but whose content differs is rebound in place rather than removed and inserted.
     */
    public final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItemRaw, Object newItemRaw) {
            ContentPost oldItem = (ContentPost) oldItemRaw;
            ContentPost newItem = (ContentPost) newItemRaw;
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItemRaw, Object newItemRaw) {
            ContentPost oldItem = (ContentPost) oldItemRaw;
            ContentPost newItem = (ContentPost) newItemRaw;
            // The pk values are compared with ==, and a match keeps the same row even when the
            // content changes.
            return oldItem.pk == (newItem.pk);
        }
    }

    public void setRequestManager(RequestManager requestManager)
    {
        this.requestManager = requestManager;
    }

    public void submitList(List<ContentPost> list)
    {
        // The caller's list is copied so that sorting does not reorder it; a null list is ignored
        // and the current rows stay as they are.
        List<ContentPost> safeCopy = list != null ? new ArrayList<>(list) : null;
        if (safeCopy != null)
        {
            // Collections.sort is stable, so posts with equal sort values keep their submitted
            // order; sort values 3, null, 1 come out as null (counted as 0), 1, 3.
            Collections.sort(safeCopy, new OrderComparator());
            this.differ.submitList(safeCopy);
        }
    }

    @Override
    public int getItemCount()
    {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // A post's type is used as its view type; a null type becomes 0, the simple list row.
        Integer layoutId = differ.getCurrentList().get(position).type;
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseItemViewHolder viewHolder;

        // Types -24 to -20 are the five timetable rows, -13 to -10 are home-page cards, and 1 to 4
        // are content layouts; 0 and any unknown type fall back to the simple list item.
        switch (viewType)
        {
            case -24: viewHolder = new TripleAltActionViewHolder(inflater.inflate(R.layout.content_table_isha_item, parent, false), actionListener);break;
            case -23: viewHolder = new PairActionViewHolder(inflater.inflate(R.layout.content_table_magrib_item, parent, false), actionListener);break;
            case -22: viewHolder = new TextViewHolder(inflater.inflate(R.layout.content_table_asr_item, parent, false), actionListener);break;
            case -21: viewHolder = new TripleActionViewHolder(inflater.inflate(R.layout.content_table_zuhr_item, parent, false), actionListener);break;
            case -20: viewHolder = new PairAltActionViewHolder(inflater.inflate(R.layout.content_table_fadjr_item, parent, false), actionListener);break;
            case -13: viewHolder = new MapViewHolder(inflater.inflate(R.layout.home_page_end_item, parent, false), clickListener);break;
            case -12: viewHolder = new KaabaViewHolder(inflater.inflate(R.layout.home_page_support_item, parent, false), clickListener);break;
            case -11: viewHolder = new KaabaCardViewHolder(inflater.inflate(R.layout.home_page_kaaba_item, parent, false), clickListener);break;
            case -10: viewHolder = new EmptyViewHolder(inflater.inflate(R.layout.home_page_time_item, parent, false), clickListener);break;
            case 4: viewHolder = new ImageCardViewHolder(inflater.inflate(R.layout.content_image_small_item, parent, false), requestManager, clickListener);break;
            case 3: viewHolder = new BigOnWhiteViewHolder(inflater.inflate(R.layout.content_image_big_on_white_item, parent, false), requestManager, clickListener);break;
            case 2: viewHolder = new PrayerCardViewHolder(inflater.inflate(R.layout.content_image_big_item, parent, false), requestManager, clickListener);break;
            // IconListViewHolder keeps the list current at its creation for its last-row check,
            // while the differ swaps in a new list object on each later submission.
            case 1: viewHolder = new IconListViewHolder(inflater.inflate(R.layout.content_icon_list_item, parent, false), differ.getCurrentList(), clickListener);break;
            case 0: default: viewHolder = new ListItemViewHolder(inflater.inflate(R.layout.content_simple_list_item, parent, false), differ.getCurrentList(), clickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position)
    {
        // Only the home-page countdown card gets this extra step; afterwards it still goes through
        // holder.bind like every other row.
        if (holder.getItemViewType() == -10){ // home page prayer time card

            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;

            ContentPost item = this.differ.getCurrentList().get(position);

            // The three inputs are copied at bind time and the click listener receives those
            // copies, so later field changes reach it only on the next bind.
            int mMode = timeMode;
            int mHour = prayerHour;
            int mMinute = prayerMinute;

            View mView = emptyViewHolder.itemView;

            ((CardView) mView.findViewById(ViewIds.card_view_time)).setOnClickListener(new ItemClickListener(emptyViewHolder,item,mMode,mHour,mMinute));

            // Hour and minute follow the device's default time zone; the locale changes only
            // calendar conventions such as the first day of the week.
            Calendar calendar = Calendar.getInstance(new Locale("ru"));
            int mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int mCurrentMinute = calendar.get(Calendar.MINUTE);

            // Modes 0, 4 and 5 use white text and the white sound icon, while modes 1 to 3 use the
            // theme text colour and the call icon; a value outside 0 to 5 changes nothing, so a
            // recycled card keeps the look of its last bind.
            switch (mMode){
                case 0:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_fadjr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_voshod));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(Color.WHITE);
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(Color.WHITE);
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_sound_white);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_fadjr);
                    break;
                case 1:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_sunshine));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_zuhr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_call);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_sunshine);
                    break;
                case 2:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_zuhr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_asr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_call);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_zuhr);
                    break;
                case 3:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_asr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_magrib));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(ContextCompat.getColor(mView.getContext(), R.color.text_color));
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_call);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_asr);
                    break;
                case 4:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_magrib));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_isha));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(Color.WHITE);
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(Color.WHITE);
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_sound_white);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_magrib);
                    break;
                case 5:
                    ((ImageView)mView.findViewById(ViewIds.time_background_image)).setBackground(ContextCompat.getDrawable(mView.getContext(),R.drawable.item_bg_isha));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setText(mView.getResources().getString(R.string.before_fadjr));
                    ((TextView)mView.findViewById(ViewIds.before_pray)).setTextColor(Color.WHITE);
                    ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setTextColor(Color.WHITE);
                    ((ImageView)mView.findViewById(ViewIds.call_namaz)).setImageResource(R.drawable.ic_sound_white);
                    ((ImageView)mView.findViewById(ViewIds.time_line_image)).setImageResource(R.drawable.ic_time_line_isha);
                    break;
            }

            // countdown to the prayer time, rolling over to the next day if the hour has passed
            int begin = (mHour-mCurrentHour) * 3600000;

            // The hour and minute differences are counted separately and may be negative; the
            // current seconds carry over, so at 14:50:30 for a 16:10 prayer the target is
            // 16:10:30.
            int end = (mMinute-mCurrentMinute) * 60000;

            // At 12:40 for a 12:30 prayer, end is -600000, and adding the day gives 85800000 ms,
            // which is 23 h 50 min.
            if (mCurrentHour == mHour) {
                long time = System.currentTimeMillis() + end;
                // A minute already passed counts to that time tomorrow, as a passed hour does below.
                if (end < 0) time += 24 * 3600000;
                ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setEndTime(time);
            }

            // At 14:50 for a 16:10 prayer, begin is 7200000 and end is -2400000, giving 4800000
            // ms, or 80 minutes.
            if (mCurrentHour < mHour) {
                long time = System.currentTimeMillis() + begin + end;
                ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setEndTime(time);
            }

            // The hours left today plus prayerHour reach tomorrow's time: at 22:30 for a 05:15
            // prayer, 7 hours (25200000) plus end -900000 gives 24300000 ms, or 6 h 45 min.
            if (mCurrentHour > mHour) {
                long time = System.currentTimeMillis() + ((24-mCurrentHour)+mHour) * 3600000 + end;
                ((TimerTextView)mView.findViewById(ViewIds.time_pray)).setEndTime(time);
            }
        }
        // The post is looked up again by position and bound for every view type, including -10
        // after the styling above.
        ContentPost item = this.differ.getCurrentList().get(position);
        holder.bind(item);
    }

    /**
     * Orders posts by ascending sort value with a null sort counted as 0; the casts require that
     * every element be a ContentPost.
     */
    private class OrderComparator<T> implements Comparator<T>
    {
        @Override
        public final int compare(T a, T b)
        {
            Integer sortA = ((ContentPost) a).sort;
            if (sortA == null) {
                sortA = 0;
            }

            Integer sortB = ((ContentPost) b).sort;
            if (sortB == null) {
                sortB = 0;
            }

            // compareValues returns negative, zero or positive like compareTo, so a post with sort
            // 0 comes before one with sort 2.
            return ComparisonsKt.compareValues(sortA, sortB);
        }
    }

}
